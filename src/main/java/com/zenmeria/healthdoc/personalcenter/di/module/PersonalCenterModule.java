/*
 * Supplies the personal centre presenter, with the fragment given to the constructor acting as
 * that presenter's view.
 */
package com.zenmeria.healthdoc.personalcenter.di.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;
import com.zenmeria.healthdoc.personalcenter.presenter.PersonalCenterPresenterImpl;
import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment;

import dagger.Provides;

/**
 * 描述 ：个人中心
 */
public class PersonalCenterModule {
  private final PersonalCenterFragment fragment;

  public PersonalCenterModule(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Builds a new presenter on every call; any reuse is left to whoever calls this method.
   */
  @Provides
  public PersonalCenterContract.Presenter providePresenter(UserEntity user) {
    return new PersonalCenterPresenterImpl(fragment, user);
  }
}
