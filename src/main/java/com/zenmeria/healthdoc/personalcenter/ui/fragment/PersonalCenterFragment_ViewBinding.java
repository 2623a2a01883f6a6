/*
 * Looks up each view the fragment needs in the source, assigns it to the fragment's fields, and
 * attaches a debounced click listener to the three clickable views, each forwarding to
 * onViewClicked. Those three views are also kept here so that unbind can detach their listeners.
 * unbind clears every field this constructor set, so the fragment holds no views afterwards.
 */
package com.zenmeria.healthdoc.personalcenter.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragmentBinding;
import com.zenmeria.healthdoc.R;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment>
    extends BaseFragmentBinding<T> {
  /**
   * Kept only so unbind can remove the listener.
   */
  private View ivEditView;

  private View tvTeamView;

  private View tvVersionUpdateView;

  public PersonalCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout, so every id used here must exist in it.
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvProfessional = finder.findRequiredViewAsType(source, R.id.tvProfessional, "field 'tvProfessional'", TextView.class);
    target.tvPospital = finder.findRequiredViewAsType(source, R.id.tvPospital, "field 'tvPospital'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVersionUpdate, "field 'tvVersionUpdate' and method 'onViewClicked'");
    target.tvVersionUpdate = finder.castView(view, R.id.tvVersionUpdate, "field 'tvVersionUpdate'", TextView.class);
    tvVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so this method still holds it when
    // clearing the fields.
    T target = this.target;
    super.unbind();

    target.ivEdit = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvProfessional = null;
    target.tvPospital = null;
    target.tvTeam = null;
    target.tvVersionUpdate = null;
    target.toolbar = null;

    // Listeners are detached before the views are dropped, so later clicks no longer reach the
    // fragment.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvVersionUpdateView.setOnClickListener(null);
    tvVersionUpdateView = null;
  }
}
