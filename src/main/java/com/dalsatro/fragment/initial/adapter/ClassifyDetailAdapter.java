/*
 * Shows a list that mixes section titles and detail entries, choosing the layout by item type:
 * type 0 uses item_title and type 1 uses item_classify_detail.
 */
package com.dalsatro.fragment.initial.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;

import java.util.List;

public class ClassifyDetailAdapter extends BaseMultiItemQuickAdapter<RightBean, BaseViewHolder> {


    public ClassifyDetailAdapter(List<RightBean> data) {
        super(data);
        addItemType(0, R.layout.item_title);
        addItemType(1, R.layout.item_classify_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RightBean item) {
        // The view type comes from each item's own type. Both branches show only the item's name,
        // each in its layout's text view, and any other type gets no text set here.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getName());
                break;

            case 1:
                helper.setText(R.id.tvCity, item.getName());
                break;
        }
    }

}
