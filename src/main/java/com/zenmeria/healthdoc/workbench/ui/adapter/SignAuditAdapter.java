/*
 * Binds sign audit records to rows: status label, household name with member count, team, creation
 * time and an optional order type tag. Status "0" hides the label but keeps its space. Status "1"
 * uses the agree background and text_sub3. Any other value uses the reject background and
 * text_sub.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.zenmeria.base.utils.HighlightUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;

public class SignAuditAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo> {

    public SignAuditAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.workbench_recy_item_sign_audit;
    }

    @Override
    protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, SignAuditInfo info) {
        holder.setText(R.id.tv_status, info.statusDesc);
        // The member count is HighlightUtils.parseIntOrDefault of signMemberNum, with 1 as the
        // default argument.
        holder.setText(R.id.tv_name, new StringBuffer(info.userName)
                .append(" 的家庭（")
                .append(HighlightUtils.parseIntOrDefault(info.signMemberNum,1))
                .append("人")
                .append("）").toString());

        holder.setText(R.id.tv_team, info.teamName);
        holder.setText(R.id.tv_time, info.createTime);

        String orderTypeDesc = info.getOrderTypeDesc();
        // The tag is hidden when the description is null or empty, so rows without an order type
        // take no space for it.
        holder.setVisible(R.id.tvOrderType, !TextUtils.isEmpty(orderTypeDesc));
        holder.setText(R.id.tvOrderType, orderTypeDesc);

        if ("0".equals(info.status)) { //待审核
            // INVISIBLE rather than GONE keeps the row layout the same for pending and finished
            // records.
            holder.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on every bind, because a recycled holder may come from a
            // pending row where the label was hidden.
            holder.setVisible(R.id.tv_status, true);
            if ("1".equals(info.status)) {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_agree);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub3));
            } else {
                holder.setBackgroundRes(R.id.tv_status, R.drawable.workbench_bg_order_status_reject);
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_sub));
            }
        }
    }

}
