/*
 * ButterKnife binding for MyTeamActivity that only assigns three required views: the toolbar, the
 * team-name text and the list. None of them takes a click, so unlike the other binders it stores
 * no views and unbind only nulls the target's fields after the base unbind.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class MyTeamActivityBinder<T extends MyTeamActivity> extends BaseActivityBinding<T> {

    public MyTeamActivityBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_team_name = finder.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below can still be reached through the
        // local variable.
        T target = this.target;
        super.unbind();
        target.toolbar = null;
        target.tv_team_name = null;
        target.recyclerView = null;
    }
}
