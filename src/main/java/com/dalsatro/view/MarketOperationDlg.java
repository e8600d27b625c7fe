/*
 * Shows a full-width purchase dialog where the user picks a unit price and a quantity, sees the
 * running total and, once the agreement radio is checked, passes the goods code, quantity and
 * price to an OnBuyClickListener. setData must run before the dialog is created: it stores the
 * display fields and builds newMap, which maps each price to its quantity in ascending price
 * order. The embedded PriceAddSubView reports price changes to onPriceUpdate, which sums the stock
 * offered at or below that price and caps the NumberAddSubView with it, while NumberAddSubView
 * reports quantity changes to onAmountChange. Both callbacks recompute the total with doMultiply
 * from the shared newPrice and currentNum.
 */
package com.dalsatro.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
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
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketOperationDlg extends DialogFragment implements PriceAddSubView.OnPriceUpdateListener, NumberAddSubView.OnAmountChangeListener {
    private Dialog dialog = null;
    private View rootView;
    private OnBuyClickListener onBuyClickListener;
    private String treeName;
    private Double minPrice;
    private MarketFragmentBean marketData;
    private int treeNum;
    private String headUrl;
    private NumberAddSubView numberAddSubView;
    /**
     * Quantity starts at 1, so the first total shown is minPrice times 1.
     */
    private int currentNum = 1;
    private String purchaseAgreementUrl;
    private TextView totalPrice;
    /**
     * Last price reported by PriceAddSubView and the price that doBuy receives; it stays 0 until
     * the first onPriceUpdate.
     */
    private double newPrice;
    private String currentPrice;
    private boolean isCheck = false;
    /**
     * Built only in setData, and only when the market data has records; its iteration order is
     * ascending price, which the early break in onPriceUpdate depends on.
     */
    private LinkedHashMap<Double, Integer> newMap;
    private int maxNum;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.market_operation_dlg, null);
        // The dialog and its listeners are built only on the first call, and later calls return
        // the same instance; bottom gravity, zero decor padding and match-parent width make it a
        // full-width sheet at the bottom of the screen.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.style_dialog);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            initListener();

        }
        return dialog;
    }

    /**
     * Holds the group's checked id as read at touch-down; -1 is what RadioGroup reports when
     * nothing is checked.
     */
    int checkedId = -1;

    private void initListener() {
        RadioButton radioButton = (RadioButton) rootView.findViewById(R.id.radio);
        RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
        PriceAddSubView priceAddSubView = (PriceAddSubView) rootView.findViewById(R.id.price_sub);
        numberAddSubView = (NumberAddSubView) rootView.findViewById(R.id.number);
        // Both listeners are registered before setGoods_price runs below, because that call
        // rewrites the price text, whose watcher calls onPriceUpdate at once and so needs
        // numberAddSubView and this listener in place.
        numberAddSubView.setOnAmountChangeListener(this::onAmountChange);
        priceAddSubView.setOnPriceUpdateListener(this::onPriceUpdate);
        ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        TextView tvPrice = rootView.findViewById(R.id.price);
        TextView tvNum = rootView.findViewById(R.id.tv_num);
        ImageView ivClose = rootView.findViewById(R.id.close);
        TextView tvAgreement = rootView.findViewById(R.id.tv_xieyi);
        Button btnBuy = rootView.findViewById(R.id.btn_buy);
        totalPrice = rootView.findViewById(R.id.totalPrice);
        // minPrice is unboxed here, so setData must have supplied it.
        double v = doMultiply(minPrice, currentNum);
        totalPrice.setText("¥" + v);
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toCommonWebActivity(getContext(), "购买协议", purchaseAgreementUrl);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvNum.setText("数量：" + treeNum);
        tvPrice.setText(minPrice + "");
        tvName.setText(treeName);
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 8)).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(rootView).load(headUrl).apply(options).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivLogo);
        // Sets both the floor and the shown price; the resulting text change runs onPriceUpdate
        // with minPrice, so newPrice and maxNum hold values before any user input.
        priceAddSubView.setGoods_price(minPrice);
        // remember the checked state before the touch so a second tap can uncheck the agreement
        radioButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkedId = radioGroup.getCheckedRadioButtonId();
                return false;
            }
        });
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isCheck mirrors the radio and is the only condition the buy button tests.
                isCheck = isChecked;
            }
        });
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkedId equal to this button's id means it was already checked before this
                // tap, so the group is cleared; clearCheck fires onCheckedChanged with false,
                // which resets isCheck.
                if (checkedId == v.getId()) {
                    radioGroup.clearCheck();
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    // Sends the first record's goods code with the chosen quantity and price;
                    // onBuyClickListener is called without a null check, so it must be set before
                    // the user can tap.
                    onBuyClickListener.doBuy(marketData.getRecords().get(0).getGoodsCode(), currentNum, newPrice);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请先勾选购买协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must be called before the dialog is shown, since initListener reads every field set here.
     * treeNum comes from the total count, while the picture and name come from the first record
     * only.
     */
    public void setData(Double minPrice, MarketFragmentBean marketData, String purchaseAgreementUrl) {
        this.minPrice = minPrice;
        this.marketData = marketData;
        this.purchaseAgreementUrl = purchaseAgreementUrl;
        this.treeNum = marketData.getTotalNum();
        if (marketData.getRecords().size() > 0) {
            MarketFragmentBean.RecordsBean recordsBean = marketData.getRecords().get(0);
            headUrl = recordsBean.getHeadPic();
            treeName = recordsBean.getName();
        }
        List<MarketFragmentBean.RecordsBean> records = marketData.getRecords();
        if (records.size()>0){
            // Prices are the keys, so records sharing a price collapse into one entry that keeps
            // the number of the last such record.
            LinkedHashMap<Double, Integer> linkedHashMap = new LinkedHashMap<>();
            for (int i = 0; i < records.size(); i++) {
                MarketFragmentBean.RecordsBean recordsBean = records.get(i);
                linkedHashMap.put(recordsBean.getPrice(),recordsBean.getNumber());
            }
            Log.d("aabbccdd",linkedHashMap.toString());
            List<Map.Entry<Double, Integer>> list = new ArrayList<>(linkedHashMap.entrySet());
            // Orders entries by ascending price, so keys 15.0, 10.0, 12.0 come out as 10.0, 12.0,
            // 15.0; copying them into a fresh LinkedHashMap keeps that order.
            Collections.sort(list, new Comparator<Map.Entry<Double, Integer>>() {
                @Override
                public int compare(Map.Entry<Double, Integer> o1, Map.Entry<Double, Integer> o2) {
                    Double key1 = o1.getKey();
                    Double key2 = o2.getKey();
                    return Double.compare(key1, key2);
                }
            });
            newMap= new LinkedHashMap<Double, Integer>();
            for (Map.Entry entry:list) {
                newMap.put((Double) entry.getKey(), (Integer) entry.getValue());
            }
            Log.d("aabbccdd",newMap.toString());
        }
    }

    @Override
    public void onPriceUpdate(double price) {
        newPrice = price;
        List<Map.Entry<Double, Integer>> list = new ArrayList<>(newMap.entrySet());
        // sum the stock offered at or below the chosen price
        int num = 0;
        // Walks the ascending entries and stops at the first price above the chosen one. With
        // newMap {10.0=5, 12.0=3, 15.0=2} and price 12.5 the sum is 5 + 3 = 8, so at most 8 units
        // can be picked; a price below 10.0 gives 0.
        for (int i = 0; i < list.size(); i++) {
            double key = list.get(i).getKey();
            if (newPrice < key) {
                break;
            }
            num += newMap.get(list.get(i).getKey());
        }
        maxNum = num;
        numberAddSubView.setGoods_storage(maxNum);
        // totalPrice is still null for callbacks that arrive before initListener assigns it, and
        // then only the quantity cap is updated.
        if (totalPrice != null) {
            double v = doMultiply(price, currentNum);
            totalPrice.setText("¥" + v);
        }
    }


    @Override
    public void onAmountChange(View view, int amount) {
        // Keeps currentNum for doBuy and recomputes the total with the latest reported price; the
        // null check covers calls made before totalPrice is assigned.
        currentNum = amount;
        if (totalPrice != null) {
            double v = doMultiply(newPrice, currentNum);
            totalPrice.setText("¥" + v);
        }
    }

    /**
     * Implemented by the host to carry out the purchase; it is called once per accepted buy tap,
     * just before the dialog dismisses.
     */
    public interface OnBuyClickListener {
        void doBuy(String code, int num, double price);
    }

    /**
     * Multiplies BigDecimals built from the decimal strings of both values, so 0.1 times 3 gives
     * 0.3, where plain double multiplication gives 0.30000000000000004.
     */
    public double doMultiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();
    }

    public void setOnBuyClickListener(OnBuyClickListener listener) {
        this.onBuyClickListener = listener;
    }
}
