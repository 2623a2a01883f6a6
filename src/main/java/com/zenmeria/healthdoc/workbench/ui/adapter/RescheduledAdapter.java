package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;

/**
 * Lists reschedule requests; only rows with status "1" show the agree button.
 */
public class RescheduledAdapter extends com.dl7.recycler.a.a<RescheduledInfo> {

    public RescheduledAdapter(Context context) {
        super(context);
    }

    @Override
    protected int b() {
        return R.layout.workbench_recy_item_rescheduled;
    }

    @Override
    protected void a(final com.dl7.recycler.a.b holder, RescheduledInfo info) {
        GlideImageLoader.loadImage(Glide.with(a_4), (ImageView) holder.c(R.id.ivAvatar), info.imgUrl, R.drawable.def_image);
        holder.a(R.id.tv_name, info.memberName);
        holder.a(R.id.tvContent, info.getContentGetails());
        // Status "1" shows the button and routes its click to the adapter listener with the row
        // position; other statuses show the status text instead.
        if ("1".equals(info.status)) {
            holder.b(R.id.tv_status, false);
            holder.b(R.id.btAgree, true);
            holder.a(R.id.btAgree, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (e != null) {
                        e.a(view, holder.getLayoutPosition());
                    }
                }
            });
        } else {
            holder.b(R.id.tv_status, true);
            holder.b(R.id.btAgree, false);
            // Clears the click listener so a recycled view from a status "1" row does not keep it.
            holder.a(R.id.btAgree, (View.OnClickListener) null);
            holder.a(R.id.tv_status, info.getStatusDesc());
        }
    }

    @Override
    public void a(com.dl7.recycler.d.a listener) {
        super.a(listener);
    }

}
