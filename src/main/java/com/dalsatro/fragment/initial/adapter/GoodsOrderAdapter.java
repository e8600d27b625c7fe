/*
 * Binds one order record per list row: the order code, the unit price with a yuan sign, the
 * quantity, the first goods entry's name, picture and title, a colored status label and two action
 * buttons. The button texts depend on the type fixed at construction. Type 0 picks them from each
 * order's status, types 1 to 4 each use one fixed set, and any other type only makes both buttons
 * visible. Taps on the two buttons are registered as child clicks, so the screen that owns the
 * adapter handles them through its child-click listener and tells them apart by view id and row
 * position.
 */
package com.dalsatro.fragment.initial.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class GoodsOrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind in convert. 0 means the buttons follow
     * each order's status, while 1 to 4 apply one button set to the whole list.
     */
    private  int type;
    public GoodsOrderAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean bean) {
        // Registering tv_right0 and tv_right1 for child clicks routes taps on the two buttons to
        // the adapter's item-child-click listener. Without this they trigger no adapter callback.
        helper.addOnClickListener(R.id.tv_right0)
                .addOnClickListener(R.id.tv_right1);

        helper.setText(R.id.tv_order_code,bean.getOrderCode());
        helper.setText(R.id.tv_price,"\u00A5 "+bean.getUnitPrice());
        helper.setText(R.id.tv_number,"x "+bean.getNum());
        // Only the first entry of getGoodsDtos is shown. With a null or empty list, the name,
        // picture and description views are cleared.
        if (bean.getGoodsDtos()!=null && bean.getGoodsDtos().size()>0 ){
            helper.setText(R.id.tv_goods_name, bean.getGoodsDtos().get(0).getName());
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            // The picture is requested at 300 by 300 pixels through GlideRoundTransform with 5,
            // and DiskCacheStrategy.DATA keeps the downloaded source data on disk.
            options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext,5))
                    .override(300, 300)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(helper.getConvertView())
                    .load(bean.getGoodsDtos().get(0).getHeadPic())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_desc,bean.getGoodsDtos().get(0).getTitle());
        } else {
            helper.setText(R.id.tv_goods_name, "");
            // Clearing the Glide request cancels any load still pending for this recycled
            // ImageView, so an earlier row's picture cannot arrive after the view was emptied. The
            // null drawable then blanks it.
            Glide.with(helper.getConvertView()).clear((ImageView) helper.getView(R.id.iv_photo));
            helper.setImageDrawable(R.id.iv_photo, null);
            helper.setText(R.id.tv_desc, "");
        }

        // Status codes 0 to 4 map to awaiting payment, awaiting shipment, awaiting receipt, trade
        // successful and cancelled. Any other code matches no case, so tv_status keeps whatever
        // text and color the recycled row last had.
        switch (bean.getOrderStatus()){
            case 0://待付款
                helper.setText(R.id.tv_status,"待付款");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#F69A49"));
                break;
            case 1://待发货
                helper.setText(R.id.tv_status,"待发货");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0BB81D"));
                break;
            case 2://待收货
                helper.setText(R.id.tv_status,"待收货");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0BB81D"));
                break;
            case 3://交易成功
                helper.setText(R.id.tv_status,"交易成功");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0BB81D"));
                break;
            case 4://已取消
                helper.setText(R.id.tv_status,"已取消");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#89000000"));
                break;
        }
        // In type 0, status 0 gives "pay now" and "cancel order", status 1 hides tv_right0 and
        // keeps "contact customer service", status 2 gives "confirm receipt" and "contact customer
        // service", and statuses 3 and 4 leave only "contact customer service". Each status branch
        // sets visibility because a recycled row may arrive with a button hidden.
        switch (type){
            case 0:
                switch (bean.getOrderStatus()){
                    case 0:
                        helper.setText(R.id.tv_right0,"立即支付");
                        helper.setText(R.id.tv_right1,"取消订单");
                        helper.getView(R.id.tv_right1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_right0).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        helper.getView(R.id.tv_right0).setVisibility(View.GONE);
                        helper.getView(R.id.tv_right1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_right1,"联系客服");
                        break;
                    case 2:
                        helper.setText(R.id.tv_right0,"确认收货");
                        helper.setText(R.id.tv_right1,"联系客服");
                        helper.getView(R.id.tv_right1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_right0).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        helper.getView(R.id.tv_right0).setVisibility(View.GONE);
                        helper.getView(R.id.tv_right1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_right1,"联系客服");
                    case 4:
                        helper.getView(R.id.tv_right0).setVisibility(View.GONE);
                        helper.getView(R.id.tv_right1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_right1,"联系客服");
                        break;
                }
                break;
            // Types 1 to 4 give every row the same texts. Their only visibility change is hiding
            // tv_right0 for types 2 and 4.
            case 1:
                //待付款
                helper.setText(R.id.tv_right0,"立即支付");
                helper.setText(R.id.tv_right1,"取消订单");
                break;
            case 2:
                //待发货
                helper.getView(R.id.tv_right0).setVisibility(View.GONE);
                helper.setText(R.id.tv_right1,"联系客服");
                break;
            case 3:
                //待收货
                helper.setText(R.id.tv_right0,"确认收货");
                helper.setText(R.id.tv_right1,"联系客服");
                break;
            case 4:
                //交易成功
                helper.getView(R.id.tv_right0).setVisibility(View.GONE);
                helper.setText(R.id.tv_right1,"联系客服");
                break;
            // Any other type sets no text and only makes both buttons visible, so they show the
            // layout's text or the text left by the recycled row.
            default:
                    helper.setVisible(R.id.tv_right0,true);
                    helper.setVisible(R.id.tv_right1,true);
                break;
        }
    }
}
