/*
 * Shows reschedule requests in a paged list whose loading and paging come from
 * BaseLoadMoreActivity. initViews injects the presenter, and initData attaches the click handler
 * that tells an agree tap from a row tap. An agree tap confirms in a dialog and calls
 * presenter.agree. A row tap opens RescheduledDetailsActivity for a result under request code 100.
 * A returned id is passed straight to onAgreed, which flips the matching row's status in place and
 * redraws only that row.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;
import com.zenmeria.healthdoc.workbench.component.RescheduledComponent;
import com.zenmeria.healthdoc.workbench.di.RescheduledModule;

import java.util.List;

/**
 * Paged list of reschedule requests. Agreeing happens either here or in the details screen, and
 * both paths update the row through onAgreed.
 */
public class RescheduledActivity extends BaseLoadMoreActivity<PagedListContract.PagedListPresenter, RescheduledInfo> implements PagedListContract.PagedListView {

    /**
     * Needs no extras, because the list loads its own data.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RescheduledActivity.class));
    }

    @Override
    protected void initViews() {
        // Builds the component with this activity as the view for RescheduledModule, then fills
        // the injected fields. The click handlers in initData call presenter, so injection must
        // have happened before any click arrives.
        RescheduledComponent.builder().setAppComponent(getAppComponent())
                .setRescheduledModule(new RescheduledModule(this))
                .build().injectMembers(this);
    }

    @Override
    public void initData() {
        // The base initData runs first, and only then is the listener attached to adapter.
        super.initData();
        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // RescheduledAdapter forwards agree clicks with the btAgree view itself, so the
                // view id separates an agree tap from any other tap. Any other view id opens the
                // details screen.
                if (view.getId() == R.id.btAgree) {
                    // The request named in the dialog is the one agreed, even if the list changes
                    // while it is open.
                    final RescheduledInfo info = adapter.getItem(position);
                    CustomDialogFragment.newInstance(String.format("是否同意%s改期申请", info.memberName), new CustomDialogFragment.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Only the id goes to the presenter; the visible row change is left to
                            // onAgreed.
                            presenter.agree(info.id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), "dialog");

                } else {
                    // The request code 100 must match the check in onActivityResult. If one
                    // changes without the other, the returned id is dropped.
                    RescheduledDetailsActivity.start(getHostActivity(), adapter.getItem(position), 100);
                }
            }
        });
    }

    @Override
    public void onAgreed(String id) {
        // Searches by id and stops at the first match. Example: id "7" at index 3 sets that item's
        // status to "2" and redraws row 3 only. An id not in the loaded pages leaves position at
        // -1, so nothing is redrawn.
        List<RescheduledInfo> orders = adapter.getData();
        int position = -1;
        for (int i = 0; i < orders.size(); i++) {
            RescheduledInfo info = orders.get(i);
            if (id.equals(info.id)) {
                // Mutates the object held in the adapter's own list, so the next bind of that row
                // hides the agree button and shows the status text.
                info.status = "2";
                position = i;
                break;
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        setupToolbar(true, "居民改期申请");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled details screen or a back press comes back without RESULT_OK, and the list
        // stays as it is. Only the request-100 launch that returns an id extra marks a row.
        if (RESULT_OK == resultCode && 100 == requestCode && data != null) {
            String id = data.getStringExtra("id");
            if (id != null) {
                onAgreed(id);
            }
        }
    }
}
