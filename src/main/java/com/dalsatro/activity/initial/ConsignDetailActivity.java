/*
 * Shows one consignment record passed in the intent and lets the user cancel it while it is still
 * for sale. initView maps the record's sell status to a label, colour and button text, fills the
 * counts, the unit price and the computed total, and loads the goods photo and details. Tapping
 * the button asks the presenter to cancel, but only for a WAIT_SELL record. showMsgDialog posts a
 * refresh event for the consignment list and closes the screen once the user confirms.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.contact.ConsignDetailContact;
import com.dalsatro.event.ToRefreshConsignListEvent;
import com.dalsatro.presenter.ConsignDetailPresenter;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 寄售详情
 */
public class ConsignDetailActivity extends MVPBaseActivity<ConsignDetailContact.presenter>
        implements ConsignDetailContact.view {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_no_deal)
    TextView tvNoDeal;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Record from the intent extra; null when the extra is absent. It drives both the display and
     * the cancel action.
     */
    private ConsignListBean.DateBean cosignDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBarWhiteColor();
        setContentView(R.layout.activity_consign_detail);

        initView();

        initListener();

    }

    @Override
    public ConsignDetailPresenter initPresenter() {
        return new ConsignDetailPresenter(this);
    }

    private void initView() {
        cosignDetail = (ConsignListBean.DateBean) getIntent().getSerializableExtra("EXTRA_CONSIGN_DETAIL");
        // Without the extra nothing is filled in and the layout's defaults remain.
        if (cosignDetail != null) {
            // WAIT_SELL shows an in-consignment label in the theme colour and a cancel button;
            // COMPLETE and CANCEL show a dealt or cancelled label and use the accent background
            // for the button; any other status leaves the label and button as laid out.
            if (StringUtils.equals("WAIT_SELL", cosignDetail.getSellStatus())) {
                tvStatusDesc.setText("寄售中");
                tvStatusDesc.setTextColor(getResources().getColor(R.color.theme_color));
                tvSet.setText("取消寄售");
            } else if (StringUtils.equals("COMPLETE", cosignDetail.getSellStatus())) {
                tvStatusDesc.setText("已成交");
                tvStatusDesc.setTextColor(getResources().getColor(R.color.colorAccent));
                tvSet.setText("已成交");
                tvSet.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else if (StringUtils.equals("CANCEL", cosignDetail.getSellStatus())) {
                tvStatusDesc.setText("已取消");
                tvStatusDesc.setTextColor(getResources().getColor(R.color.black_color_grey));
                tvSet.setText("已取消");
                tvSet.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            }

            tvAmount.setText(cosignDetail.getTotalNum() + "棵");
            tvPrice.setText("¥ " + cosignDetail.getUnitPrice());
            // Total is total count times unit price, e.g. 10 trees at 2.5 gives 25.0 before
            // formatting; the reached and remaining counts follow.
            tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(Double.valueOf(cosignDetail.getTotalNum()) * cosignDetail.getUnitPrice()));
            tvComplete.setText(cosignDetail.getReachNum() + "棵");
            tvNoDeal.setText(cosignDetail.getRemainNum() + "棵");

            // Without goods data the photo, name, area and growth years stay as laid out.
            if (cosignDetail.getGoods() != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                // Rounded corners of radius 5, loaded at 300×300 with the source data cached on
                // disk; the placeholder options are applied on top.
                RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))
                        .override(300, 300)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(this)
                        .load(cosignDetail.getGoods().getHeadPic())
                        .apply(options)
                        .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                        .into(ivPhoto);
                tvForestName.setText(cosignDetail.getGoods().getName());
                tvAddress.setText(cosignDetail.getGoods().getProduceArea());
                tvLumber.setText(cosignDetail.getGoods().getHaveYear() + "年后成才");
            }

        }

        // Only a WAIT_SELL record can be cancelled; in other states the button just displays the
        // outcome.
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.equals("WAIT_SELL", cosignDetail.getSellStatus())) {
                    presenter.cancleConsignData(cosignDetail.getSellCode());
                }
            }
        });
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showMsgDialog(String message) {
        EventBus.getDefault().postSticky(new ToRefreshConsignListEvent(true));
        CanDialog.Builder builder = new CanDialog.Builder(this);
        builder.setIconType(13)
                .setTitle("提示")
                .setMessage("取消寄售成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int id, CharSequence s, boolean[] isChecked) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();

    }

}
