/*
 * Binds sign audit records for search results with the same row layout as SignAuditAdapter, and
 * also marks the search keyword in the household name. setKeyword must be called before rows are
 * bound, because convert reads keyword's length. When the whole keyword occurs in the name, its
 * first occurrence gets the searchStyle appearance. Otherwise each keyword character found in the
 * name has its own first occurrence styled. An empty keyword shows the name plain.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.zenmeria.base.utils.HighlightUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;

public class SignAuditSearchAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo> {

    /**
     * Supplied by the owner through setKeyword and read on every bind.
     */
    private String keyword;

    public SignAuditSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.workbench_recy_item_sign_audit;
    }

    @Override
    protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, SignAuditInfo info) {
        holder.setText(R.id.tv_status, info.statusDesc);
        holder.setText(R.id.tv_team, info.teamName);
        holder.setText(R.id.tv_time, info.createTime);

        String orderTypeDesc = info.getOrderTypeDesc();
        holder.setVisible(R.id.tvOrderType, !TextUtils.isEmpty(orderTypeDesc));
        holder.setText(R.id.tvOrderType, orderTypeDesc);

        // "0" hides the label but keeps its space; "1" uses the agree styling, and any other value
        // the reject styling.
        if ("0".equals(info.status)) { //待审核
            holder.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.tv_status, true);
            if ("1".equals(info.status)) {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_agree);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub3));
            } else {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_reject);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub));
            }
        }
        // Here the count comes from num instead of signMemberNum, with 1 as the default argument
        // to parseIntOrDefault.
        String name = new StringBuffer(info.userName)
                .append(" 的家庭（")
                .append(HighlightUtils.parseIntOrDefault(info.num,1))
                .append("人")
                .append("）").toString();
        if(keyword.length() > 0){
            SpannableString highlighted = new SpannableString(name);
            // Example: with name "AB 的家庭（3人）" and keyword "B", start is 1 and the span covers
            // index 1 up to 2.
            int start = name.indexOf(keyword);
            if (start != -1){
                highlighted.setSpan(new TextAppearanceSpan(mContext, R.style.searchStyle),start,start + keyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // Used when the keyword does not occur whole. Example: keyword "AX" against name
                // "AB…" styles "A" at index 0 and skips "X". A character repeated in the keyword
                // styles the same first position again.
                char[] chars = keyword.toCharArray();
                for(int k = 0; k < chars.length; k++)
                    if (name.contains(String.valueOf(chars[k]))) {
                        start = name.indexOf(String.valueOf(chars[k]));
                        highlighted.setSpan(new TextAppearanceSpan(mContext, R.style.searchStyle),start,start + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
            }
            holder.setText(R.id.tv_name, highlighted);
        }else{
            holder.setText(R.id.tv_name, name);
        }
    }

    /**
     * Applies on the next bind only; it does not refresh rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
