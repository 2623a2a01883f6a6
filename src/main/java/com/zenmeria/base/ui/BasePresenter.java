package com.zenmeria.base.ui;

/**
 * Marker for presenters. BaseActivity and BaseFragment hold one of these, injected by Dagger.
 */
public interface BasePresenter {
}
