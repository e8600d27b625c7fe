/*
 * Lists records that can be given away, showing each one's name, count and price, and hands the
 * record behind a row's operation button to a listener set by the caller. The listener field is
 * shared by all rows. setOnListItemClickListener has to run before a button tap reaches onClick,
 * because onClick calls the listener directly.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.CanGiveBean;

import java.util.List;

public class NewPresentListAdapter extends BaseQuickAdapter<CanGiveBean.RecordsBean,BaseViewHolder> {


    public NewPresentListAdapter(int layoutResId, @Nullable List<CanGiveBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CanGiveBean.RecordsBean item) {

        Button tv_operation = helper.itemView.findViewById(R.id.tv_operation);
        // The click listener is set again on every bind, so a recycled row's button reports the
        // record it now shows rather than one bound earlier. item is final so the anonymous class
        // can capture it.
        tv_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListItemClickListener.onClickItem(item);
            }
        });
        TextView name = helper.itemView.findViewById(R.id.name);
        TextView num = helper.itemView.findViewById(R.id.num);
        TextView price= helper.itemView.findViewById(R.id.price);
        name.setText(item.getName());
        num.setText(item.getNum()+"");
        price.setText(item.getPrice());

    }
    //声明接口对象
    private OnListItemClickListener onListItemClickListener;

    //定义接口
    public interface OnListItemClickListener{
        void onClickItem(CanGiveBean.RecordsBean ecordsBean);

    }

    // 设置操作按钮的点击监听
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }
}
