/*
 * Binds the search box into the activity's search field after the base binding has run, and nulls
 * that field again on unbind.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivityBinding;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;

public class SearchVisitsActivityBinder<T extends SearchVisitsActivity> extends BaseLoadMoreActivityBinding<T> {

    public SearchVisitsActivityBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", EditTextWithClearBtn.class);
    }

    @Override
    public void unbind() {
        // The target is captured before calling super.unbind() so the search field can still be
        // cleared afterwards.
        T target = this.target;
        super.unbind();

        target.search = null;
    }
}
