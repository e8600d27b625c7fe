/*
 * Shows each WithdrawDataBean as either a bank account or a second kind of account, chosen by its
 * type. Taps on the row's unbind view are passed to a registered listener together with the
 * record's id.
 */
package com.dalsatro.activity.initial.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.WithdrawDataBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class WithdrawDataAdapter extends BaseQuickAdapter<WithdrawDataBean, BaseViewHolder> {

    /**
     * Set through setOnUnBindClickListener. The click handler reads this field at tap time, not at
     * bind time, so a listener set after binding is still used.
     */
    private OnUnBindClickListener onUnBindClickListener;

    public interface OnUnBindClickListener {
        void onUnBind(int id);
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onUnBindClickListener) {
        this.onUnBindClickListener = onUnBindClickListener;
    }


    public WithdrawDataAdapter(int layoutResId, @Nullable List<WithdrawDataBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, WithdrawDataBean item) {

        TextView bankNameView = helper.itemView.findViewById(R.id.bank_name);
        TextView bankCodeView = helper.itemView.findViewById(R.id.bank_code);
        TextView unbindView = helper.itemView.findViewById(R.id.unbind);

        // Type 0 shows the bank name and the account passed through StringUtils.getXingHaoSpace.
        // Type 1 shows a fixed label and the alipay account. Any other type sets neither view, so
        // they keep whatever text an earlier bind left in them.
        if(item.getType() == 0){
            bankNameView.setText(item.getBankName());
            bankCodeView.setText(StringUtils.getXingHaoSpace(item.getBankAccount()));
        }else if(item.getType() == 1){
            bankNameView.setText("支付宝");
            bankCodeView.setText(item.getAlipayAccount());
        }

        unbindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes through Integer.valueOf before it reaches onUnBind, so the listener
                // receives an int.
                onUnBindClickListener.onUnBind(Integer.valueOf(item.getId()));
            }
        });



    }
}
