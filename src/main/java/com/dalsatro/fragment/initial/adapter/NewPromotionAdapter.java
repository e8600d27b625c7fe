/*
 * Binds one promotion record per row: the buyer's phone and tree count as the title, the unit
 * price, the creation time and the commission earned.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetPromotionBean;

import java.util.List;

public class NewPromotionAdapter extends BaseQuickAdapter<AssetPromotionBean.RecordsBean, BaseViewHolder> {

    public NewPromotionAdapter(int layoutResId, @Nullable List<AssetPromotionBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AssetPromotionBean.RecordsBean item) {
        TextView mLogo = helper.itemView.findViewById(R.id.promotion_logo);
        TextView mTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView mTime= helper.itemView.findViewById(R.id.tv_promotion_price);
        TextView mCreateTimer = helper.itemView.findViewById(R.id.tv_create_time);
        TextView mAmount = helper.itemView.findViewById(R.id.tv_promotion_account);
        // Example: num 2 gives the phone followed by 买入2棵. The commission below always carries a +
        // prefix as income.
        mTitle.setText(item.getPhone()+"买入"+item.getNum() + "棵");
        // mTime is bound to tv_promotion_price and receives the unit price per tree, not a time.
        mTime.setText( "价格："+item.getuPrice() + "元/棵");
        mCreateTimer.setText(item.getCreateTime());
        mAmount.setText("+" + item.getCommissionAmount() + "元");
    }
}
