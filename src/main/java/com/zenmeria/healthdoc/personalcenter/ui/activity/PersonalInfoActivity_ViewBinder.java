/*
 * Entry point that Butter Knife calls for PersonalInfoActivity. bind builds a
 * PersonalInfoActivityBinder, which does all the lookups at once and is returned as the Unbinder.
 */
package com.zenmeria.healthdoc.personalcenter.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PersonalInfoActivity_ViewBinder implements ViewBinder<PersonalInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoActivity target, Object source) {
    return new PersonalInfoActivityBinder<>(target, finder, source);
  }
}
