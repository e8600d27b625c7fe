/*
 * Shows one tree-transfer record per row. Trade type BE_GIVEN_AWAY marks a received transfer,
 * which gets the 收 badge and a plus count; every other type is shown as sent, with the 送 badge and
 * a minus count. The title joins the record's name and goods name, and the remaining two fields
 * show the other party's user name and the creation time.
 */
package com.dalsatro.fragment.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class NewPresentAdapter extends BaseQuickAdapter<AssetPresentBean.RecordsBean, BaseViewHolder> {

    public NewPresentAdapter(int layoutResId, @Nullable List<AssetPresentBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AssetPresentBean.RecordsBean item) {
        TextView mLogo = helper.itemView.findViewById(R.id.present_logo);
        TextView mTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView mPresentId= helper.itemView.findViewById(R.id.tv_present_id);
        TextView mCreateTimer = helper.itemView.findViewById(R.id.tv_create_time);
        TextView mSealPrice = helper.itemView.findViewById(R.id.tv_present_num);
        // getGroverAccountDetail must be non-null here and in the lines below. Example: num 5
        // gives +5棵 when received and -5棵 otherwise, each in its own color.
        if (StringUtils.equals("BE_GIVEN_AWAY", item.getGroverAccountDetail().getTreeTradeType())){
            mLogo.setText("收");
            mLogo.setBackgroundResource(R.drawable.seal_log_bg);
            mSealPrice.setText( "+" + item.getGroverAccountDetail().getNum() + "棵");
            mSealPrice.setTextColor(Color.parseColor("#19B796"));
        }else {
            mLogo.setText("送");
            mLogo.setBackgroundResource(R.drawable.seal_log_2_bg);
            mSealPrice.setText( "-" + item.getGroverAccountDetail().getNum() + "棵");
            mSealPrice.setTextColor(Color.parseColor("#FC9B3F"));
        }
        // With name A and goods name B, the title reads "A: B".
        mTitle.setText(item.getName()+": "+item.getGoodsName());
        mPresentId.setText(item.getGroverAccountDetail().getRelationUserName());
        mCreateTimer.setText(item.getGroverAccountDetail().getCreateDateTimeFormat());
    }
}
