/*
 * Binds the family members of a sign audit record: name, relation, sex, age, ID card and crowd
 * category. A tap on the crowd area sends the member and its adapter position back to the hosting
 * SignAuditDetailActivity through handleMemberAction.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;

public class SignAuditDetailMemberAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditDetailEntity.SignMembersInfo> {

    /**
     * Cast from the constructor's context, so this adapter can only be built with a
     * SignAuditDetailActivity. Any other Context throws ClassCastException.
     */
    SignAuditDetailActivity activity;

    String[] items = new String[]{};

    public SignAuditDetailMemberAdapter(Context context) {
        super(context);
        activity = (SignAuditDetailActivity) context;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_sign_audit_detail;
    }

    @Override
    protected void convert(final com.dl7.recycler.adapter.BaseViewHolder holder, final SignAuditDetailEntity.SignMembersInfo member) {
        holder.setText(R.id.tv_member_name, new StringBuffer(member.name));
        holder.setText(R.id.tv_member_relation, member.relationName);
        // Sex "1" shows one label; any other value, including null, shows the other.
        if("1".equals(member.sex)){
            holder.setText(R.id.tv_member_sex, "男");
        }else{
            holder.setText(R.id.tv_member_sex, "女");
        }
        holder.setText(R.id.tv_member_age, member.age + " 岁");
        holder.setText(R.id.tv_member_idcard, member.idCard);
        // With categories set, their names are shown and the next arrow is hidden. Otherwise both
        // views are shown and the text becomes a prompt to pick a category.
        if(member.categoryNames != null){
            holder.setText(R.id.tv_member_crowd, member.categoryNames);
            holder.setVisible(R.id.tv_member_next, false);
        }else{
            holder.setVisible(R.id.tv_member_crowd, true);
            holder.setVisible(R.id.tv_member_next, true);
            holder.setText(R.id.tv_member_crowd, "选择人群分类");
        }
        holder.setOnClickListener(R.id.layout_crowd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time, so it matches the member's current
                // place in the data.
                activity.handleMemberAction(member, holder.getAdapterPosition());
            }
        });
    }

}
