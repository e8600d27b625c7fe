/*
 * Lets the user give some of a held forest item to a friend. The item shown comes from the intent,
 * the current holding from presenter.getForestNum, and the recipient from a ToGetFriendEvent
 * received while the activity is registered with EventBus, between onCreate and onDestroy. A
 * TextWatcher on the amount stepper caps the amount at the normal (giftable) count once holdings
 * have loaded. Submit requires a recipient and a non-zero amount, then calls presenter.toPresent;
 * on success a sticky refresh event is posted and a dialog closes the screen.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.UserForestHoldBean;
import com.dalsatro.contact.PresentContact;
import com.dalsatro.event.ToGetFriendEvent;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.presenter.PresentPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PresentActivity extends MVPBaseActivity<PresentContact.presenter> implements PresentContact.view {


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
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_present_name)
    TextView tvPresentName;
    @BindView(R.id.iv_present_photo)
    ImageView ivPresentPoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.aasi_amount)
    AddAndSubViewInt aasiAmount;
    @BindView(R.id.rl_present)
    RelativeLayout rlPresent;

    /**
     * Read from the intent and used only for the holdings request; submission takes the code from
     * recordsBean instead.
     */
    private String goodsCode;
    /**
     * Null until setData runs; while null, the text watcher applies no upper limit.
     */
    private UserForestHoldBean userForestHoldBean;
    private NewAssetBean.RecordsBean recordsBean;
    /**
     * Recipient id as text, set only by a ToGetFriendEvent carrying a bean; while empty,
     * submission is refused.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_present);
        // Registered before the friend picker can be opened, so the picked friend reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // goodsCode is filled in initView, so this request must follow it.
        presenter.getForestNum(goodsCode);
    }

    @Override
    public PresentPresenter initPresenter() {
        return new PresentPresenter(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen friend comes back through the ToGetFriendEvent handler below.
                ActivitySkipUtil.toFriendActivity(mContext, true);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (StringUtils.isEmpty(userId)) {
                    showToast("赠送人不能为空");
                    return;
                }
                // Zero counts as no amount; the upper bound is handled by the text watcher.
                if (aasiAmount.getValue() == 0) {
                    showToast("赠送数量不能为空");
                    return;
                }

                presenter.toPresent(userId, aasiAmount.getValue(), recordsBean.getGoodsCode());
            }
        });

    }

    private void initView() {
        goodsCode = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        // The record bean is required, since every header field below reads from it.
        recordsBean = (NewAssetBean.RecordsBean) getIntent().getSerializableExtra("EXTRA_FORESET_DETAIL");
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 5))
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(mContext)
                .load(recordsBean.getHeadPic())
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(ivForestPhoto);


        tvForestName.setText(recordsBean.getName());
        // Header labels append unit text (years, trees, yuan per tree) to the record's values.
        tvLumber.setText(recordsBean.getHaveYear() + "年后成才");
        tvAddress.setText(recordsBean.getProduceArea());
        tvPossession.setText(recordsBean.getNormalNum() + "棵");
        tvPrice.setText(recordsBean.getPrice() + "元/棵");
        // Every text change in the stepper's edit box passes through EditTextChangedListener.
        aasiAmount.getEdtStepperContent().addTextChangedListener(new EditTextChangedListener());

    }

    @Override
    public void setData(UserForestHoldBean userForestHoldBean) {
        this.userForestHoldBean = userForestHoldBean;
        // Replaces the count first shown from the intent record with one built from the normal,
        // locked and sale-plan counts; the giftable figure is the normal count alone.
        tvPossession.setText(userForestHoldBean.getNormalNum() + userForestHoldBean.getLockNum() + userForestHoldBean.getSellPlanNum() + "棵");
        tvFreez.setText(userForestHoldBean.getLockNum() + "棵");
        tvPresent.setText(userForestHoldBean.getNormalNum() + "棵");
        // Resets the amount once holdings arrive.
        aasiAmount.setValue(0);
    }

    @Override
    public void submitPresentSuccess() {
        // Sticky, so a subscriber that registers after this screen closes still receives the
        // refresh.
        EventBus.getDefault().postSticky(new ToRefreshAssetForestEvent(true));
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage("赠送成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog canDialog, int i, CharSequence charSequence, boolean[] booleen) {
                        // The dialog cannot be cancelled, so only this button closes the screen.
                        finish();
                    }
                })
                .setCancelable(false).show();
    }


    @Subscribe
    public void onEventMainThread(ToGetFriendEvent event) {
        // Events without a bean are ignored, leaving any earlier recipient in place.
        if (event.getBean() != null) {
            userId = String.valueOf(event.getBean().getId());
            tvPresentName.setText(event.getBean().getName());
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_user_photo);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 60))
                    .override(300, 300)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(mContext)
                    .load(event.getBean().getHeadPortrait())
                    .apply(requestOptions)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user_photo))
                    .into(ivPresentPoto);
        }
    }


    private class EditTextChangedListener implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();

            // Collapses a leading zero: "05" is replaced by "0", while text like "0.5" is left
            // alone; the replace triggers this method again with the new text.
            if (content.startsWith("0") && content.trim().length() > 1) {
                if (!content.substring(1, 2).equals(".")) {
                    s.replace(0, s.length(), "0");
                }
            }
            int lastNum;
            // content holds the text from before any replace, so "05" still parses as 5; empty
            // text counts as 0, and text that is not an int, such as "0.5" or a number past int
            // range, becomes Integer.MAX_VALUE so it is capped whenever holdings are loaded.
            try {
                lastNum = Integer.valueOf(StringUtils.isEmpty(content) ? "0" : content);
            } catch (NumberFormatException e) {
                lastNum = Integer.MAX_VALUE;
            }
            // Example: with a normal count of 10, typing 12 sets the stepper back to 10 and shows
            // a toast.
            if (userForestHoldBean != null && lastNum > userForestHoldBean.getNormalNum()) {
                aasiAmount.setValue(userForestHoldBean.getNormalNum());
                showToast("输入数量不可以大于可赠送数量");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
