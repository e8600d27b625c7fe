/*
 * Fills one withdrawal-record row with its type, account, creation time and amount, and sets the
 * status text and colour from the record's status. BaseQuickAdapter calls convert once for each
 * row it binds, and rows are reused. So every view is set again on every call, including the
 * branch for an empty status.
 */
package com.dalsatro.fragment.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetWithdrawBean;

import java.util.List;

public class NewWithdrawAdapter extends BaseQuickAdapter<AssetWithdrawBean.RecordsBean, BaseViewHolder> {
    public NewWithdrawAdapter(int layoutResId, @Nullable List<AssetWithdrawBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetWithdrawBean.RecordsBean item) {
        // The five views are looked up through itemView on every bind rather than cached in the
        // holder. Each call therefore pays one findViewById per view.
        TextView tvType = helper.itemView.findViewById(R.id.tv_type);
        TextView tvAccount = helper.itemView.findViewById(R.id.tv_account);
        TextView tvTime = helper.itemView.findViewById(R.id.tv_create_time);
        TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
        TextView tvStatus = helper.itemView.findViewById(R.id.tv_state);
        // Java string concatenation turns a null field into the text "null". A record without a
        // draw type would show the label followed by "null", and the same holds for the account
        // and amount lines below.
        tvType.setText("提现类型："  +item.getDrawType() );
        tvAccount.setText("提现账号：" + item.getBankAccount());
        tvTime.setText(item.getCreateTimeFormat());
        // The amount is shown exactly as the bean returns it after the currency sign, with no
        // rounding or formatting here. For example, an amount of 100.5 shows as ￥100.5.
        tvNum.setText("￥" + item.getAmount());
        // Only the completed and failed statuses get their own colour; the two pending states and
        // any unknown status share the default one. An empty or null status clears the status
        // view's text and gives it the default colour.
        String status = item.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "待审核":
                    tvStatus.setTextColor(Color.parseColor("#17B4E5"));
                    break;
                case "审核中":
                    tvStatus.setTextColor(Color.parseColor("#17B4E5"));
                    break;
                case "审核完成":
                    tvStatus.setTextColor(Color.parseColor("#19B796"));
                    break;
                case "失败":
                    tvStatus.setTextColor(Color.parseColor("#FF6550"));
                    break;
                default:
                    tvStatus.setTextColor(Color.parseColor("#17B4E5"));
                    break;
            }
            tvStatus.setText(item.getStatus());
        } else {
            // The colour has to be reset here even though the text is cleared, because a reused
            // row may still carry the completed or failed colour from its last record.
            tvStatus.setTextColor(Color.parseColor("#17B4E5"));
            tvStatus.setText("");
        }
    }
}
