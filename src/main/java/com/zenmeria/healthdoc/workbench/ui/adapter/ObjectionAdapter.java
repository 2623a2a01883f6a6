/*
 * List adapter for objection entries that keeps one chosen entry by clearing the previous one on
 * each click. The choice lives in two places: selectedPosition and each item's own selected flag.
 * The click handler in convert updates both, and getSelectedId reads the id back through
 * selectedPosition.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;

public class ObjectionAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<ObjectionEntity> {

    /**
     * -1 means nothing is chosen. The value is a position, not an id, so after the data changes it
     * points at whatever item now sits there.
     */
    private int selectedPosition = -1;

    public ObjectionAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null when nothing is chosen or the stored position lies past the end of the current
     * data.
     */
    public String getSelectedId() {
        if(selectedPosition >= 0 && selectedPosition < getData().size()){
            return getData().get(selectedPosition).id;
        }
        return null;
    }

    /**
     * Moves the index only; no item flag changes and no row is redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_objection;
    }

    @Override
    protected void convert(final com.dl7.recycler.adapter.BaseViewHolder holder, final ObjectionEntity item) {
        holder.setText(R.id.tv_objection_name, item.title);
        holder.setChecked(R.id.tv_objection_name, item.isSelected());
        holder.setOnClickListener(R.id.tv_objection_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: item 2 is chosen and item 5 is tapped. Item 2 is cleared and redrawn,
                // then item 5 toggles on and selectedPosition becomes 5. Tapping item 5 again
                // skips the clearing, toggles it off and resets selectedPosition to -1.
                if (selectedPosition > -1 && selectedPosition < getData().size()) {
                    if(selectedPosition != holder.getLayoutPosition()){
                        getData().get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }
                }
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    selectedPosition = holder.getLayoutPosition();
                }else{
                    selectedPosition = -1;
                }
                // The tapped row is updated directly on its holder, without notifyItemChanged.
                holder.setChecked(R.id.tv_objection_name, item.isSelected());
            }
        });
    }

}
