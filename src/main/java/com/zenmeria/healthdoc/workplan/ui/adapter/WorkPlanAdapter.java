/*
 * Binds each work plan to a list row: a status badge, the name, the planned time, a completion
 * time for finished plans, and the member name with search-keyword highlighting. convert reads the
 * keyword set by setKeyword, so a new keyword affects only rows bound after it is set; an empty
 * keyword leaves names plain.
 */
package com.zenmeria.healthdoc.workplan.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;

public class WorkPlanAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<WorkPlanEntity> {

    /**
     * Empty means no highlighting; SearchWorkPlanActivity sets it from the typed text.
     */
    private String keyword = "";

    public WorkPlanAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.workplan_recy_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkPlanEntity data) {
        holder.setText(R.id.tv_status, data.getStatusDes());
        holder.setText(R.id.tv_team, data.name);
        holder.setText(R.id.tv_time, "计划时间：" + data.execTime);
        // Only status "4" shows a completion time; the else branch clears the text because row
        // views are reused for other plans.
        if ("4".equals(data.status)) {
            holder.setText(R.id.tv_execTime, "完成时间：" + data.serviceTime);
        } else {
            holder.setText(R.id.tv_execTime, "");
        }

        // Status "0" hides the badge with INVISIBLE so it keeps its space; other statuses make it
        // visible again, which undoes the hiding on reused rows.
        if ("0".equals(data.status)) {
            holder.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.tv_status, true);
            // The colours are chosen from the status description, not the code: "计划中" gets the
            // agree style, and every other description gets the reject style.
            if ("计划中".equals(data.getStatusDes())) {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_agree);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub3));
            } else {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_reject);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub));
            }
        }

        String memberName = new StringBuffer(data.memberName).toString();
        if (keyword.length() > 0) {
            // Highlight the whole keyword, or else each of its characters found in the name
            SpannableString ss = new SpannableString(memberName);
            // Example: keyword "张三" and name "张小三" have no whole match, so the loop highlights "张"
            // at 0 and "三" at 2; each character marks only its first occurrence in the name.
            int start = memberName.indexOf(keyword);
            if (start != -1) {
                ss.setSpan(new TextAppearanceSpan(mContext, R.style.searchStyle), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                char[] keywordChars = keyword.toCharArray();
                for (int i = 0; i < keywordChars.length; i++) {
                    if (memberName.contains(String.valueOf(keywordChars[i]))) {
                        int index = memberName.indexOf(String.valueOf(keywordChars[i]));
                        ss.setSpan(new TextAppearanceSpan(mContext, R.style.searchStyle), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            holder.setText(R.id.tv_name, ss);
        } else {
            holder.setText(R.id.tv_name, memberName);
        }

    }

    /**
     * Does not redraw the rows; the new text reaches them when they are next bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
