/*
 * Shows a dialog in which the user picks crowd tags from a flow layout and reports the picked
 * positions back. The static show method writes the crowd list, the positions to preselect, a
 * member position and a listener straight into fields. onCreateView then reads those fields to
 * build the tag adapter and preselect tags. Tags whose entity is marked excluded are greyed, and
 * clicking one drops it from the selection. Confirm dismisses the dialog and passes the layout's
 * selected positions and the member position to the listener; cancel only dismisses.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class CrowdFragment extends RxDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.title)
    TextView title;

    /**
     * Stays -1 unless show sets it, and it goes back to the listener unchanged so the caller can
     * tell which member the selection belongs to.
     */
    int memberPosition = -1;
    List<CrowdEntity> crowds;
    Set<Integer> checkedPositions;
    SelectionListener listener;

    @OnClick({R.id.btn_cancel, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_comfirm:
                // The listener is optional; with none set, confirm behaves like cancel.
                dismiss();
                if (listener != null)
                    listener.onSelected(idFlowlayout.getSelectedList(), memberPosition);
                break;
        }
    }

    public static CrowdFragment show(FragmentManager fm, List<CrowdEntity> crowds, Set<Integer> checkedPositions, int memberPosition, SelectionListener listener) {
        CrowdFragment dialogFragment = new CrowdFragment();
        dialogFragment.setStyle(STYLE_NO_TITLE, R.style.dialog);
        dialogFragment.listener = listener;
        dialogFragment.crowds = crowds;
        dialogFragment.checkedPositions = checkedPositions;
        dialogFragment.memberPosition = memberPosition;
        // The tag includes the member position, so member 3 gets the tag crowd_3 and dialogs for
        // different members are told apart in the fragment manager.
        dialogFragment.show(fm, String.format("crowd_%s", memberPosition));
        return dialogFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Recreated by the system, the dialog has lost its crowds and listener, so it closes.
        if (crowds == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return view;
        }
        idFlowlayout.setAdapter(new TagAdapter<CrowdEntity>(crowds) {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, CrowdEntity crowdEntity) {
                TextView tv = (TextView) inflater.inflate(R.layout.layout_tags_item, parent, false);
                TextView tvTags = (TextView) tv.findViewById(R.id.tv_tags);
                tvTags.setText(crowdEntity.dicDsc);
                // Excluded entries get the grey background and text colour; other tags keep the
                // item layout's own style.
                if (crowds.get(position).isExclude) {
                    tvTags.setBackground(getResources().getDrawable(R.drawable.bg_crowd_item_cancel));
                    tvTags.setTextColor(getResources().getColor(R.color.color_A8A8A8));
                }
                return tv;
            }

        });

        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // For an excluded tag the clicked position is removed from the layout's selected
                // set and the set is written back to the adapter, so the tag cannot stay selected;
                // if the set holds {1, 2} when position 2 is clicked, {1} is written back.
                if (crowds.get(position).isExclude) {
                    view.setEnabled(false);
                    Set<Integer> selectedList = idFlowlayout.getSelectedList();
                    selectedList.remove(position);
                    idFlowlayout.getAdapter().setSelectedList(selectedList);
                } else {
                    view.setEnabled(true);
                }
                return false;
            }
        });


        // Preselects the positions passed to show; they index into crowds.
        idFlowlayout.getAdapter().setSelectedList(checkedPositions);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, including on the early-dismiss
        // path, which also binds.
        unbinder.unbind();
    }


    public interface SelectionListener {
        void onSelected(Set<Integer> checkedPositions, int memberPosition);
    }

}
