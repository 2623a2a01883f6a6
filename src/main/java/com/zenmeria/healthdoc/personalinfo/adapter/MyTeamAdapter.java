/*
 * Fills each team list row from a MyTeamEntity: the doctor name, department and description text,
 * and a circular avatar loaded with Glide from the small image URL.
 */
package com.zenmeria.healthdoc.personalinfo.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.MyTeamEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<MyTeamEntity> {

    public MyTeamAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain every id that convert looks up.
        return R.layout.item_myteam;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTeamEntity bean) {
        holder.setText(R.id.tv_team_name, bean.getDocName());
        holder.setText(R.id.tv_dept_name, bean.getDeptName());
        holder.setText(R.id.tv_description, bean.getDescription());

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.user_img);
        // Sex "1" shows the male image when loading fails; any other value, null included, falls
        // back to the female image.
        if ("1".equals(bean.getSex())){
            Glide.with(mContext).load(bean.getImglUrlSmall())
                    .error(R.mipmap.ic_doctor_man)
                    .into(imageView);
        } else {
            Glide.with(mContext).load(bean.getImglUrlSmall())
                    .error(R.mipmap.ic_doctor_female)
                    .into(imageView);
        }

    }
}
