/*
 * Binds each SignChartEntiy row to its sign date, orgTotal and teamTotal, with the two totals each
 * followed by "人".
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.SignChartEntiy;

public class SignChartAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<SignChartEntiy> {

    public SignChartAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_signtotal;
    }

    @Override
    protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, SignChartEntiy entity) {
        // The date comes from getSignDate, not from a raw field.
        holder.setText(R.id.tv_date, entity.getSignDate());
        holder.setText(R.id.tv_total, entity.orgTotal+"人" );
        holder.setText(R.id.tv_teamnum, entity.teamTotal+"人");
    }

}
