/*
 * Shows a list of plain category names with exactly one row highlighted. setCheckedPosition stores
 * the chosen index and rebinds every row. convert then compares each row's adapter position with
 * that index to pick the highlight or the plain style.
 */
package com.dalsatro.fragment.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This starts at 0, so the first row is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition;

    public SortAdapter(@Nullable List<String> data) {
        super(R.layout.item_sort_list, data);

    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // The whole list has to be rebound, not just the new row, so that the row highlighted
        // before is set back to the plain style. For example, moving from 0 to 2 repaints row 0
        // white and row 2 grey.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_sort, item);

        // A negative index or one past the end matches no row, so no row is highlighted.
        if (helper.getAdapterPosition() == checkedPosition) {
            helper.setBackgroundColor(R.id.linear_layout, Color.parseColor("#f3f3f3"));
            helper.setTextColor(R.id.tv_sort, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundColor(R.id.linear_layout, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_sort, Color.parseColor("#1e1d1d"));
        }
    }
}
