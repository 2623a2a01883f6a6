package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;

public class ObjectionAdapter extends com.dl7.recycler.a.a<ObjectionEntity> {

    /**
     * Index of the one selected row, or -1 when nothing is selected; at most one item is selected
     * at a time.
     */
    private int selectedPosition = -1;

    public ObjectionAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null when nothing is selected or the stored position no longer fits the current
     * list.
     */
    public String getSelectedId() {
        if(selectedPosition >= 0 && selectedPosition < j().size()){
            return j().get(selectedPosition).id;
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected int b() {
        return R.layout.item_objection;
    }

    @Override
    protected void a(final com.dl7.recycler.a.b holder, final ObjectionEntity item) {
        holder.a(R.id.tv_objection_name, item.title);
        holder.c(R.id.tv_objection_name, item.isSelected());
        holder.a(R.id.tv_objection_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous selection first, so that selecting a new row leaves only one
                // row selected.
                if (selectedPosition > -1 && selectedPosition < j().size()) {
                    if(selectedPosition != holder.getLayoutPosition()){
                        j().get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }
                }
                // Tapping the already selected row toggles it off and resets the position to -1.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    selectedPosition = holder.getLayoutPosition();
                }else{
                    selectedPosition = -1;
                }
                holder.c(R.id.tv_objection_name, item.isSelected());
            }
        });
    }

}
