/*
 * Shows a list of strings in a bottom sheet and reports which row was tapped. create builds the
 * dialog, fills a RecyclerView through StringAdapter, wires the click, dismiss and cancel
 * callbacks and shows the sheet at once. A tap first dismisses the sheet, then passes the view and
 * position to the item listener held in the field at that moment.
 */
package com.zenmeria.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.zenmeria.healthdoc.R;

import java.util.List;

/**
 * @Description: 底部列表选择对话框
 */

public class PickDialog {
    private StringAdapter adapter;
    private com.dl7.recycler.listener.OnRecyclerViewItemClickListener itemClickListener;
    private android.support.design.widget.BottomSheetDialog dialog;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Private, so instances come only from create. create sets dialog and adapter, which show and
     * dismiss need to be non-null.
     */
    private PickDialog() {
    }

    public void setItemClickListener(com.dl7.recycler.listener.OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static PickDialog create(Activity context, List<String> list, com.dl7.recycler.listener.OnRecyclerViewItemClickListener listener) {
        final PickDialog pickDialog = new PickDialog();
        pickDialog.dialog = new android.support.design.widget.BottomSheetDialog(context);
        pickDialog.setItemClickListener(listener);
        // Inflated without a parent, because setContentView later attaches the view to the dialog.
        View contentView = context.getLayoutInflater().inflate(R.layout.layout_dialog_recylerview, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        pickDialog.adapter = new StringAdapter(context, list);
        // This internal listener wraps the caller's and reads itemClickListener at click time. So
        // setItemClickListener after create still takes effect, and with a null listener a tap
        // only closes the sheet.
        pickDialog.adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                pickDialog.dismiss();
                if (pickDialog.itemClickListener != null)
                    pickDialog.itemClickListener.onItemClick(v, position);
            }
        });
        RecyclerViewHelper.initRecyclerViewV(context, recyclerView, true, pickDialog.adapter);
        pickDialog.dialog.setContentView(contentView);
        // Dismiss and cancel events are passed on only when the matching field is non-null, and
        // are ignored otherwise.
        pickDialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pickDialog.dismissListener != null)
                    pickDialog.dismissListener.onDismiss(dialog);
            }
        });
        pickDialog.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pickDialog.cancelListener != null)
                    pickDialog.cancelListener.onCancel(dialog);
            }
        });
        // Shown before returning, so the caller gets a sheet that is already visible. show reopens
        // it after a dismiss.
        pickDialog.dialog.show();
        return pickDialog;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Puts each string into the name view of one recy_item_sim row.
     */
    static class StringAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<String> {

        public StringAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, String item) {
            holder.setText(R.id.name, item);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.recy_item_sim;
        }

    }
}
