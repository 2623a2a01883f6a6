/*
 * Shows a title, a message and up to two buttons in a dialog fragment, and tells a DialogListener
 * which button was pressed. newInstance puts the texts in the arguments bundle and the listener in
 * a field. onCreateView binds the views through ButterKnife and fills them, and onDestroyView
 * releases that binding. Every click dismisses the dialog before the listener is told.
 */
package com.zenmeria.base.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmeria.healthdoc.R;

public class CustomDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_left_btn)
    TextView dialogLeftBtn;
    @BindView(R.id.dialog_right_btn)
    TextView dialogRightBtn;
    Unbinder unbinder;
    private DialogListener listener;

    @OnClick({R.id.dialog_left_btn, R.id.dialog_right_btn})
    public void onViewClicked(View view) {
        // Dismissing comes first, so the dialog closes even when no listener is set.
        dismiss();
        if (listener == null)
            return;
        // The left button maps to onCancel and the right button to onConfirm, whatever texts they
        // show.
        switch (view.getId()) {
            case R.id.dialog_left_btn:
                listener.onCancel();
                break;
            case R.id.dialog_right_btn:
                listener.onConfirm();
                break;
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public static CustomDialogFragment newInstance(String title, String content, DialogListener listener) {
        // Defaults the left button to 取消 and the right button to 确定.
        return newInstance(title, content, "取消", "确定", listener);
    }

    public static CustomDialogFragment newInstance(String title, String content, String leftBtn, String rightBtn, DialogListener listener) {
        Bundle args = new Bundle();
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setListener(listener);
        // STYLE_NO_TITLE removes the window's own title bar, leaving dialog_title as the only
        // heading.
        fragment.setStyle(STYLE_NO_TITLE, R.style.dialog);
        args.putString("param_title", title);
        args.putString("param_content", content);
        args.putString("param_right", rightBtn);
        args.putString("param_left", leftBtn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes an empty title, so onCreateView hides the title view.
     */
    public static CustomDialogFragment newInstance(String content, DialogListener listener) {
        return newInstance("", content, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Both start as null, so a missing arguments bundle hides the title and the left button.
        String title = null;
        String leftText = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("param_title");
            dialogTitle.setText(title);
            dialogContent.setText(bundle.getString("param_content"));
            leftText = bundle.getString("param_left");
            dialogLeftBtn.setText(leftText);
            dialogRightBtn.setText(bundle.getString("param_right"));
        }
        // An empty text hides its view with GONE, which takes no space. An empty left text
        // therefore gives a single-button dialog.
        if (TextUtils.isEmpty(title))
            dialogTitle.setVisibility(View.GONE);
        if (TextUtils.isEmpty(leftText))
            dialogLeftBtn.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before onDestroyView whenever the fragment
        // created a view.
        unbinder.unbind();
    }
}
