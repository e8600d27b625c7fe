/*
 * Bottom-anchored purchase dialog for one tree product. The caller runs setData before showing it;
 * onCreateDialog then inflates the layout and initListener fills the views from those fields. The
 * price and quantity widgets report back through onPriceUpdate and onAmountChange, which recompute
 * the total with doMultiply. Buying needs the agreement radio checked and a nonzero quantity; it
 * then passes the goods code and count to OnBuyClickListener and dismisses.
 */
package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;

import java.math.BigDecimal;

public class ForestDetailDlg extends DialogFragment implements PriceAddSubView.OnPriceUpdateListener,NumberAddSubView.OnAmountChangeListener{

    private View rootView;
    private Dialog dialog = null;
    /**
     * Stock from setData; shown as text and used as the quantity widget's upper bound.
     */
    private int treeNum;///商品库存
    private TextView totalPrice; //选择的商品以及数量计算后的总价格
    /**
     * Stays 0.0 until onPriceUpdate runs; onAmountChange multiplies by this value, not by
     * minPrice.
     */
    private double newPrice;  //调整后的商品单价
    /**
     * Starts at 1, so the first total shown equals minPrice.
     */
    private int currentNum = 1; //选择的商品数量
    private String headUrl;
    private String treeName;
    /**
     * Boxed value from setData; it is unboxed in initListener, so setData must run before the
     * dialog is created.
     */
    private Double minPrice; //限额投资
    private OnBuyClickListener onBuyClickListener;
    private ForestDetailBean forestData;
    private String currentPrice;
    private String purchaseAgreementUrl;  //购买协议的链接地址
    /**
     * Mirrors the agreement radio; the buy button only shows a toast while this is false.
     */
    private boolean isCheck = false;
    /**
     * Checked id of the group, captured on touch before the click handler runs, so a tap on an
     * already checked radio can be detected.
     */
    int checkedId = -1;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.forest_detail_dlg, null);
        // The dialog and its listeners are set up only on the first call; later calls return the
        // same dialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.style_dialog);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            initListener();
        }
        return dialog;
    }

    private void initListener(){
        final RadioButton radio = (RadioButton)rootView.findViewById(R.id.radio);
        final RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
        PriceAddSubView priceAddSubView = (PriceAddSubView)rootView.findViewById(R.id.price_sub);
        NumberAddSubView numberAddSubView = (NumberAddSubView)rootView.findViewById(R.id.number);
        numberAddSubView.setOnAmountChangeListener(this::onAmountChange);
        priceAddSubView.setOnPriceUpdateListener(this::onPriceUpdate);

        ImageView iv_logo = (ImageView)rootView.findViewById(R.id.iv_logo);
        TextView tv_name = (TextView)rootView.findViewById(R.id.tv_name);
        TextView price = (TextView)rootView.findViewById(R.id.price);
        TextView tv_num = (TextView)rootView.findViewById(R.id.tv_num);
        ImageView close = (ImageView)rootView.findViewById(R.id.close);
        TextView tv_xieyi = (TextView)rootView.findViewById(R.id.tv_xieyi);
        Button btn_buy = (Button)rootView.findViewById(R.id.btn_buy);
        totalPrice =  (TextView)rootView.findViewById(R.id.totalPrice);
        // With minPrice 12.5 and currentNum 1 this shows "¥12.5".
        double multiplyPrice = doMultiply(minPrice,currentNum);
        totalPrice.setText("¥" + multiplyPrice);
        //跳转到web相关的页面
        tv_xieyi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toCommonWebActivity(getContext(),"购买协议",purchaseAgreementUrl);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForestDetailDlg.this.dismiss();
            }
        });
        tv_num.setText("数量：" + treeNum);
        numberAddSubView.setGoods_storage(treeNum);

        price.setText(minPrice + "");
        tv_name.setText(treeName);

        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // Corners are rounded with radius 8 and the source data is disk-cached; the placeholder is
        // added in a second apply.
        requestOptions = requestOptions.bitmapTransform(new GlideRoundTransform(getContext(),8)).
                diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(rootView).load(headUrl).
                apply(requestOptions).
                apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(iv_logo);

        priceAddSubView.setGoods_price(minPrice);


        //RadioButton的反选
        radio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkedId = radioGroup.getCheckedRadioButtonId();
                return false;
            }
        });

        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedId == v.getId()) {
                    radioGroup.clearCheck();
                }
            }
        });

        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }

        });

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The agreement is checked before the quantity, so an unchecked radio always wins
                 // the toast.
                 if(isCheck){
                     if(currentNum == 0){
                         Toast.makeText(getContext(),"请选择购买数量",Toast.LENGTH_SHORT).show();
                     }else{
                         // Needs setOnBuyClickListener to have been called and forestData set by
                         // setData.
                         onBuyClickListener.doBuy(forestData.getGoodsCode(),currentNum);
                         ForestDetailDlg.this.dismiss();
                     }
                 }else{
                     Toast.makeText(getContext(),"请先勾选购买协议",Toast.LENGTH_SHORT).show();
                 }
            }
        });
    }

    /**
     * 首次加载的商品详情的数据
     */
    public void setData(Double minPrice, ForestDetailBean forestData,String purchaseAgreementUrl) {
        this.minPrice = minPrice;
        this.forestData = forestData;
        this.purchaseAgreementUrl = purchaseAgreementUrl;
        treeNum = forestData.getStock();
        headUrl = forestData.getHeadPic();
        treeName = forestData.getName();
    }

    @Override
    public void onPriceUpdate(double price) {
        newPrice = price;
        // totalPrice is null before initListener runs, so an early callback only stores the price.
        if(totalPrice != null){
            double multiplyPrice = doMultiply(price,currentNum);
            totalPrice.setText("¥" + multiplyPrice);
        }
    }

    @Override
    public void onAmountChange(View view, int amount) {
        currentNum = amount;
        if(totalPrice != null){
            double multiplyPrice = doMultiply(newPrice,currentNum);
            totalPrice.setText("¥" + multiplyPrice);
        }
    }

    /**
     * Going through Double.toString keeps the decimal form: 0.1 and 3 become "0.1" and "3.0", and
     * the result is 0.3, while plain 0.1 * 3 gives 0.30000000000000004.
     */
    public double doMultiply(double d1,double d2){
        //进行乘法运算
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).doubleValue();
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    /**
     * Receives the product's goods code and the chosen quantity when a purchase is confirmed.
     */
    public interface  OnBuyClickListener{
        void doBuy(String goodCode,int count);
    }
}
