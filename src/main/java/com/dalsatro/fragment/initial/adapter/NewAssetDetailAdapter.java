/*
 * Renders one account-detail record per row by branching on the detail's trade type. BUY, EXCHANGE
 * and PAY each get their own badge, title and amount, and any other type is shown as a sale. Price
 * and creation time are filled the same way for every type after the branch.
 */
package com.dalsatro.fragment.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aries.ui.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetDealBean;

import java.util.List;

public class NewAssetDetailAdapter extends BaseQuickAdapter<AssetDealBean.RecordsBean, BaseViewHolder> {

    public NewAssetDetailAdapter(int layoutResId, @Nullable List<AssetDealBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AssetDealBean.RecordsBean item) {
        TextView mLogo = helper.itemView.findViewById(R.id.seal_logo);
        TextView mTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView mSealPrice = helper.itemView.findViewById(R.id.tv_seal_price);
        TextView mSealTime = helper.itemView.findViewById(R.id.tv_create_time);
        TextView mAmount = helper.itemView.findViewById(R.id.tv_amount);
        // getGroverAccountDetail must return non-null, because every branch and the two lines
        // after them dereference it.
        if (StringUtils.equals("BUY", item.getGroverAccountDetail().getTreeTradeType())){
            mLogo.setText("买");
            mLogo.setBackgroundResource(R.drawable.seal_log_bg);
            // Example: goods name X, num 3 and amount format 12.00 give the title 买入X3棵 and the
            // amount -12.00元 in #19B796, so a purchase shows as money going out.
            mTitle.setText("买入"+item.getGoodsName() + item.getGroverAccountDetail().getNum() + "棵");
            mAmount.setText("-" + item.getGroverAccountDetail().getAmountFormat() + "元");
            mAmount.setTextColor(Color.parseColor("#19B796"));
        }else if (StringUtils.equals("EXCHANGE", item.getGroverAccountDetail().getTreeTradeType())){
            mLogo.setText("积");
            mLogo.setBackgroundResource(R.drawable.seal_log_bg);
            mTitle.setText("兑换"+item.getGoodsName() + item.getGroverAccountDetail().getNum() + "棵");
            // An exchange shows no amount. Its text color is not set here, so it stays as the
            // recycled row had it.
            mAmount.setText("");
        }else if (StringUtils.equals("PAY", item.getGroverAccountDetail().getTreeTradeType())){
            mLogo.setText("商");
            mLogo.setBackgroundResource(R.drawable.seal_log_2_bg);
            mTitle.setText("买入"+item.getGoodsName() + item.getGroverAccountDetail().getNum() + "件");

            // PAY counts items (件) instead of trees and puts that count, not money, in the amount
            // field.
            mAmount.setText("+" + item.getGroverAccountDetail().getNum() + "件");
            mAmount.setTextColor(Color.parseColor("#FC9B3F"));
        } else {
            // Any trade type not matched above is shown as a sale, with the amount marked + as
            // money coming in.
            mLogo.setText("卖");
            mLogo.setBackgroundResource(R.drawable.seal_log_2_bg);
            mTitle.setText("卖出"+item.getGoodsName() + item.getGroverAccountDetail().getNum() + "棵");

            mAmount.setText("+" + item.getGroverAccountDetail().getAmountFormat() + "元");
            mAmount.setTextColor(Color.parseColor("#FC9B3F"));
        }
        // Price and time are set after the branch, so every row type fills them.
        mSealPrice.setText("价格：" + item.getGroverAccountDetail().getPriceFormat() + "元/棵");
        mSealTime.setText(item.getGroverAccountDetail().getCreateDateTimeFormat());
    }
}
