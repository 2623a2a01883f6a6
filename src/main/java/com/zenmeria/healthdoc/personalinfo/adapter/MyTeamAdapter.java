package com.zenmeria.healthdoc.personalinfo.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dl7.recycler.a.b;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.MyTeamEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamAdapter extends com.dl7.recycler.a.a<MyTeamEntity> {

    public MyTeamAdapter(Context context) {
        super(context);
    }

    @Override
    protected int b() {
        return R.layout.item_myteam;
    }

    @Override
    protected void a(b holder, MyTeamEntity bean) {
        holder.a(R.id.tv_team_name, bean.getDocName());
        holder.a(R.id.tv_dept_name, bean.getDeptName());
        holder.a(R.id.tv_description, bean.getDescription());

        CircleImageView imageView = (CircleImageView) holder.c(R.id.user_img);
        if ("1".equals(bean.getSex())){
            Glide.with(a_4).load(bean.getImglUrlSmall())
                    .error(R.mipmap.ic_doctor_man)
                    .into(imageView);
        } else {
            Glide.with(a_4).load(bean.getImglUrlSmall())
                    .error(R.mipmap.ic_doctor_female)
                    .into(imageView);
        }

    }
}
