package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.zenmeria.base.utils.HighlightUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;

/**
 * Audit list row; status "0" hides the status badge, "1" shows the agree style, any other status
 * shows the reject style.
 */
public class SignAuditAdapter extends com.dl7.recycler.a.a<SignAuditInfo> {

    public SignAuditAdapter(Context context) {
        super(context);
    }

    @Override
    protected int b() {
        return R.layout.workbench_recy_item_sign_audit;
    }

    @Override
    protected void a(com.dl7.recycler.a.b holder, SignAuditInfo info) {
        holder.a(R.id.tv_status, info.statusDesc);
        // Family size comes from signMemberNum and falls back to 1 when it cannot be parsed.
        holder.a(R.id.tv_name, new StringBuffer(info.userName)
                .append(" 的家庭（")
                .append(HighlightUtils.parseIntOrDefault(info.signMemberNum,1))
                .append("人")
                .append("）").toString());

        holder.a(R.id.tv_team, info.teamName);
        holder.a(R.id.tv_time, info.createTime);

        String orderTypeDesc = info.getOrderTypeDesc();
        holder.b(R.id.tvOrderType, !TextUtils.isEmpty(orderTypeDesc));
        holder.a(R.id.tvOrderType, orderTypeDesc);

        // INVISIBLE keeps the badge's space, so rows with and without a badge line up.
        if ("0".equals(info.status)) { //待审核
            holder.c(R.id.tv_status).setVisibility(View.INVISIBLE);
        } else {
            holder.b(R.id.tv_status, true);
            if ("1".equals(info.status)) {
                holder.c(R.id.tv_status, R.drawable.workbench_bg_order_status_agree);
                holder.d(R.id.tv_status, ContextCompat.getColor(a_4, R.color.text_sub3));
            } else {
                holder.c(R.id.tv_status, R.drawable.workbench_bg_order_status_reject);
                holder.d(R.id.tv_status, ContextCompat.getColor(a_4, R.color.text_sub));
            }
        }
    }

}
