/*
 * Binds reschedule requests to rows showing avatar, name and content text. A row with status "1"
 * shows an agree button, and its click goes to the adapter's item click listener with the button
 * view and the row position. Every other row hides the button and shows getStatusDesc instead.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;

public class RescheduledAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo> {

    public RescheduledAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.workbench_recy_item_rescheduled;
    }

    @Override
    protected void convert(final com.dl7.recycler.adapter.BaseViewHolder holder, RescheduledInfo info) {
        // Loads the avatar through Glide, with def_image passed as the default image.
        GlideImageLoader.loadImage(Glide.with(mContext), (ImageView) holder.getView(R.id.ivAvatar), info.imgUrl, R.drawable.def_image);
        holder.setText(R.id.tv_name, info.memberName);
        holder.setText(R.id.tvContent, info.getContentDetails());
        if ("1".equals(info.status)) {
            holder.setVisible(R.id.tv_status, false);
            holder.setVisible(R.id.btAgree, true);
            holder.setOnClickListener(R.id.btAgree, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The position is read at click time, so it is current even after rows
                        // move. RescheduledActivity recognises this click by the btAgree view id.
                        mOnItemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                }
            });
        } else {
            holder.setVisible(R.id.tv_status, true);
            holder.setVisible(R.id.btAgree, false);
            // Holders are recycled, so a row that was pending earlier would otherwise keep its
            // agree handler.
            holder.setOnClickListener(R.id.btAgree, (View.OnClickListener) null);
            holder.setText(R.id.tv_status, info.getStatusDesc());
        }
    }

    @Override
    public void setOnItemClickListener(com.dl7.recycler.listener.OnRecyclerViewItemClickListener listener) {
        // Only delegates to the base class.
        super.setOnItemClickListener(listener);
    }

}
