/*
 * The single entry point that fills a PersonalCenterFragment's injected fields.
 */
package com.zenmeria.healthdoc.personalcenter.di.component;

import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment;

/**
 * Injects the personal centre's presenter.
 */
public interface PersonalCenterComponent {
  void inject(PersonalCenterFragment fragment);
}
