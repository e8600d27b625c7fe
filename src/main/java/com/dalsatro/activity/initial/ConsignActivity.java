/*
 * Runs the screen for putting held trees up for consignment sale. onCreate reads a goods code and
 * a serialized asset record from the intent, shows the record's photo and details, and asks the
 * presenter for the user's holdings, which come back through setData to fill the counts and
 * prepare the price and amount steppers. Watchers on both steppers recompute the total, and the
 * amount is clamped to the consignable count. Submitting needs a nonzero price and amount; the
 * trade password is then collected in a number-code sheet, and onActivityResult passes everything
 * to the presenter. submitConsignSuccess ends the flow.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.widget.custom.AddAndSubViewDouble;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.UserForestHoldBean;
import com.dalsatro.contact.ConsignContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.presenter.ConsignPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托售卖
 */
public class ConsignActivity extends MVPBaseActivity<ConsignContact.presenter> implements ConsignContact.view {
    @BindView(R.id.iv_forest_photo)
    ImageView ivForestPhoto;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_possession)
    TextView tvPossession;
    @BindView(R.id.tv_freez)
    TextView tvFreez;
    @BindView(R.id.tv_consign)
    TextView tvConsign;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.aasd_price)
    AddAndSubViewDouble aasdPrice;

    @BindView(R.id.aasi_amount)
    AddAndSubViewInt aasiAmount;

    /**
     * Goods code from the intent; used both to load the holdings and in the final submission.
     */
    private String goodsCode;

    /**
     * Holding counts set by setData; stays null until the presenter answers, and while null the
     * amount watcher applies no upper cap.
     */
    private UserForestHoldBean userForestHoldBean;

    /**
     * Asset record from the intent; supplies the displayed fields and, in setData, the starting
     * unit price.
     */
    private NewAssetBean.RecordsBean recordsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consign);

        initView();

        initListener();

        // Requests the user's holdings for this goods; setData receives the answer.
        presenter.getForestNum(goodsCode);
    }

    @Override
    public ConsignPresenter initPresenter() {
        return new ConsignPresenter(this);
    }

    private void initView() {
        goodsCode = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        recordsBean = (NewAssetBean.RecordsBean) getIntent().getSerializableExtra("EXTRA_FORESET_DETAIL");
        // Runs before the holdings arrive, so the total reflects the steppers' starting values;
        // with either at zero it shows a bare zero.
        updateTotalPrice();

        // Centre crop with rounded corners of radius 5; the placeholder is shown until the image
        // loads.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext)
                .load(recordsBean.getHeadPic())
                .apply(requestOptions)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(ivForestPhoto);
        tvForestName.setText(recordsBean.getName());
        tvLumber.setText(recordsBean.getHaveYear() + "年后成才");
        tvAddress.setText(recordsBean.getProduceArea());
        tvPrice.setText(recordsBean.getPrice() + "元");
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Price edits only trigger a recompute of the total; the price itself is not clamped here.
        aasdPrice.getEdtStepperContent().addTextChangedListener(new TextWatcher() {

            //变化之前，起start位置开始的count个字符长度的字符串将会被一个新的长度为after的字符串替换，替换会在原先的的基础上替换，而不是重新创建。
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Empty text or a lone "." counts as "0". The total is recomputed on every edit of the price.
                double tempContent = Double.valueOf(StringUtils.isEmpty(content) || ".".equals(content) ? "0" : content);
                updateTotalPrice();

            }
        });

        aasiAmount.getEdtStepperContent().addTextChangedListener(new TextWatcher() {

            //变化之前，起start位置开始的count个字符长度的字符串将会被一个新的长度为after的字符串替换，替换会在原先的的基础上替换，而不是重新创建。
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // A leading zero followed by another digit collapses the whole text to "0", e.g.
                // "05" becomes "0", while "0.5" is left alone because its second character is a
                // dot; replacing the text runs this watcher again on the new value.
                if (content.startsWith("0")
                        && content.trim().length() > 1
                        && !(content.substring(1, 2)).equals(".")) {
                    s.replace(0, s.length(), "0");
                }
                int tempContent;
                // Empty text counts as 0; text that does not parse as an int, such as a number
                // past Integer.MAX_VALUE, becomes MAX_VALUE so it is sure to exceed the cap below.
                try {
                    tempContent = Integer.valueOf(StringUtils.isEmpty(content) ? "0" : content);
                } catch (NumberFormatException e) {
                    tempContent = Integer.MAX_VALUE;
                }
                // Clamp to the consignable count: with 8 trees consignable, typing 12 resets the
                // stepper to 8 and shows a toast saying the amount may not exceed the consignable
                // count.
                if (userForestHoldBean != null && tempContent > userForestHoldBean.getNormalNum()) {
                    aasiAmount.setValue(userForestHoldBean.getNormalNum());
                    showToast("输入数量不可以大于可寄售数量");
                }
                updateTotalPrice();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same zero test as updateTotalPrice; a zero price or amount makes the tap do
                // nothing.
                if (0.0 == aasdPrice.getValue() || 0 == aasiAmount.getValue()) {

                    return;
                }

                // With no current user nothing happens; a user who has a trade password gets the
                // number-code sheet, otherwise they are sent to set one up using their id.
                if (TFApplication.getInstance().getUser_2() != null) {
                    if (TFApplication.getInstance().getUser_2().getHaveTrade()) {
                        BottomSheetNumberCodeViewActivity.show(ConsignActivity.this, true);
                    } else {
                        ActivitySkipUtil.toSetTraderPasswordActivity(mContext, TFApplication.getInstance().getUser_2().getId());
                    }
                }
            }
        });
    }

    /**
     * Total is price times amount, e.g. 12.5 × 4 = 50.0, formatted and followed by 元; when either
     * value is zero only the formatted zero is shown, without the unit.
     */
    private void updateTotalPrice() {
        if (0.0 == aasdPrice.getValue() || 0 == aasiAmount.getValue()) {
            tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(0.0));
        } else {
            tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(aasdPrice.getValue() * aasiAmount.getValue()) + "元");
        }
    }

    @Override
    public void setData(UserForestHoldBean userForestHoldBean) {
        this.userForestHoldBean = userForestHoldBean;

        // The possession figure combines the normal, locked and sell-plan counts.
        tvPossession.setText(userForestHoldBean.getNormalNum() + userForestHoldBean.getLockNum() + userForestHoldBean.getSellPlanNum() + "棵");
        tvFreez.setText(userForestHoldBean.getLockNum() + "棵");
        tvConsign.setText(userForestHoldBean.getNormalNum() + "棵");

        // Amount starts at 0 with an effectively unbounded maximum; the real upper limit is the
        // normal count, enforced in the amount watcher.
        aasiAmount.setValue(0);
        aasiAmount.setMaxValue(Integer.MAX_VALUE);
        aasiAmount.setMinValue(0);

        // The price stepper starts at the record's price, which must parse as a double, and may
        // not go below 0.01.
        double amount = Double.parseDouble(recordsBean.getPrice());
        aasdPrice.setValue(amount);
        aasdPrice.setMinValue(0.01);
    }

    @Override
    public void submitConsignSuccess() {
        EventBus.getDefault().postSticky(new ToRefreshAssetForestEvent(true));
        CanDialog.Builder builder = new CanDialog.Builder(this);
        builder.setIconType(13)
                .setTitle("提示")
                .setMessage("寄售成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int id, CharSequence s, boolean[] isChecked) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1001 submits; the code typed in the sheet arrives
        // under KeyDataNumber and is sent with the goods code, price and amount as strings, e.g.
        // 12.5 and 4 become "12.5" and "4".
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String value = data.getStringExtra("KeyDataNumber");
            presenter.submitConsignData(goodsCode, String.valueOf(aasdPrice.getValue()), String.valueOf(aasiAmount.getValue()), value);
        }
    }

}
