/*
 * Shows score detail records with a title, a creation time description and an amount description.
 * The amount is coloured by whether the record is an exchange.
 */
package com.dalsatro.activity.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ScoreDetailBean;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<ScoreDetailBean.RecordsBean,BaseViewHolder>{
    public ScoreListAdapter(int layoutResId, @Nullable List<ScoreDetailBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.RecordsBean item) {
        TextView title = helper.itemView.findViewById(R.id.title);
        TextView desc = helper.itemView.findViewById(R.id.tv_time);
        TextView right_tv = helper.itemView.findViewById(R.id.tv_right);
        title.setText(item.getTitle());
        desc.setText(item.getCreateTimeDesc());
        // Exchange records get the first colour and all others the second, and parseColor reads
        // these #RRGGBB strings on every bind. Both branches set a colour, so a recycled row never
        // keeps the previous record's colour.
        if(item.getExchange()){
            right_tv.setTextColor(Color.parseColor("#FC9B3F"));
        }else{
            right_tv.setTextColor(Color.parseColor("#1CB897"));
        }
        right_tv.setText(item.getAmountDesc());
    }
}
