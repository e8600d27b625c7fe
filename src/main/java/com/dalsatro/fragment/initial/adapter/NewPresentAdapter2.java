/*
 * Fills the same view ids in the same way as NewPresentAdapter, but from PresentBean records. A
 * BE_GIVEN_AWAY trade type is shown as received with a plus tree count, every other type as sent
 * with a minus count, and the title, other party's user name and creation time follow.
 */
package com.dalsatro.fragment.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PresentBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class NewPresentAdapter2 extends BaseQuickAdapter<PresentBean.RecordsBean, BaseViewHolder> {

    public NewPresentAdapter2(int layoutResId, @Nullable List<PresentBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PresentBean.RecordsBean item) {
        TextView mLogo = helper.itemView.findViewById(R.id.present_logo);
        TextView mTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView mPresentId= helper.itemView.findViewById(R.id.tv_present_id);
        TextView mCreateTimer = helper.itemView.findViewById(R.id.tv_create_time);
        TextView mSealPrice = helper.itemView.findViewById(R.id.tv_present_num);
        // The detail object is dereferenced in both branches and below, so it must not be null.
        // Example: num 2 shows +2棵 for a received transfer and -2棵 otherwise.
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
        // The title is the record's name, a colon and space, then the goods name.
        mTitle.setText(item.getName()+": "+item.getGoodsName());
        mPresentId.setText(item.getGroverAccountDetail().getRelationUserName());
        mCreateTimer.setText(item.getGroverAccountDetail().getCreateDateTimeFormat());
    }
}
