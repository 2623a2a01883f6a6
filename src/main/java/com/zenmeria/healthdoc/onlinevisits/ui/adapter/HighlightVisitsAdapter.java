/*
 * List adapter for search results. Each row shows the visit's topic, date and a description, with
 * matches of the current keyword coloured blue. The keyword is a mutable field that the search
 * screen sets before reloading, and every bind reads it. Rows bound after a change therefore use
 * the new keyword.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;

import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.base.utils.HighlightUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;

/**
 * 高亮显示搜索结果
 */

public class HighlightVisitsAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity> {

    /**
     * Null until setKeyword is first called; passed to the highlight helpers unchanged.
     */
    String keyword;

    public HighlightVisitsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(com.dl7.recycler.adapter.BaseViewHolder holder, VisitsEntity visitsEntity) {
        holder.setText(R.id.title, HighlightUtils.highlightText(visitsEntity.getTopic(), keyword, ContextCompat.getColor(mContext, R.color.color_blue)));
        // Uses the disease time here, whereas the plain list adapter shows the creation time.
        holder.setText(R.id.time, DateUtils.convertDateFormat(visitsEntity.getDiseaseTime(), "yyyy-MM-dd"));
        // The fallback text is used only when the disorder is null or empty. Otherwise the
        // patient name and disorder are formatted into an HTML string resource and highlighted
        // after parsing.
        if (!TextUtils.isEmpty(visitsEntity.getDisorder())) {
            // The name and disorder are HTML-escaped before being inserted into the HTML template.
            // A character such as "<" in user text then displays literally instead of being parsed
            // as markup.
            holder.setText(R.id.desc, HighlightUtils.highlightSpanned(Html.fromHtml(mContext.getString(R.string.health_consult_consult_desc,
                    TextUtils.htmlEncode(visitsEntity.getUserName()), TextUtils.htmlEncode(visitsEntity.getDisorder()))),
                    keyword, ContextCompat.getColor(mContext, R.color.color_blue)));
        } else {
            holder.setText(R.id.desc, "暂无症状描述");
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.health_consult_recy_item_consult;
    }
}
