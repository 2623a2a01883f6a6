/*
 * Plain list adapter for visits with no highlighting. Each row shows the topic, the patient name
 * followed by a colon, the creation date as year-month-day and the disorder text.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.adapter;

import android.content.Context;

import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;

public class VisitsAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity> {

    public VisitsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, VisitsEntity visitsEntity) {
        holder.setText(R.id.title, visitsEntity.getTopic());
        // The name gets a " : " suffix so it reads as a label before the description; for example,
        // a name "A" shows as "A : ".
        holder.setText(R.id.patient_name, visitsEntity.getUserName() + " : ");
        holder.setText(R.id.time, DateUtils.convertDateFormat(visitsEntity.getCreateTime(), "yyyy-MM-dd"));
        holder.setText(R.id.desc, visitsEntity.getDisorder());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_online_visits;
    }

}
