package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.SignChartEntiy;

/**
 * One row per date, with the organisation and team sign totals shown with the unit "人".
 */
public class SignChartAdapter extends com.dl7.recycler.a.a<SignChartEntiy> {

    public SignChartAdapter(Context context) {
        super(context);
    }

    @Override
    protected int b() {
        return R.layout.item_signtotal;
    }

    @Override
    protected void a(com.dl7.recycler.a.b holder, SignChartEntiy entiy) {
        holder.a(R.id.tv_date, entiy.getSignDate());
        holder.a(R.id.tv_total, entiy.orgTotal+"人" );
        holder.a(R.id.tv_teamnum, entiy.teamTotal+"人");
    }

}
