/*
 * Shows NewAssetBean.RecordsBean entries as rows of name, price, normal count and market value. A
 * tap on a row is reported, with that row's record, to an optional OnRecordsClickListener. The
 * adapter keeps the list it was given, not a copy, so later changes to it by the caller appear
 * once the adapter is notified.
 */
package com.dalsatro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.bean.NewAssetBean;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.MyViewHolder> {

    public interface OnRecordsClickListener {
        void onRecordsItemClick(NewAssetBean.RecordsBean record);
    }

    /**
     * Stays null until setListener is called. Taps are ignored while it is null.
     */
    private OnRecordsClickListener listener;
    private List<NewAssetBean.RecordsBean> recordsBeanList ;
    private Context context ;


    public RecordListAdapter(List<NewAssetBean.RecordsBean> recordsBeanList, Context context) {
        this.recordsBeanList = recordsBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.records_list_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The record is captured per bind, so the click handler reports the record bound to this
        // holder at that moment.
        NewAssetBean.RecordsBean recordsBean = recordsBeanList.get(position);
        holder.nameView.setText(recordsBean.getName());
        holder.priceView.setText(recordsBean.getPrice());
        // The normal count is turned into text with String.valueOf. Price and market value are
        // passed to setText exactly as their getters return them.
        holder.numView.setText(String.valueOf(recordsBean.getNormalNum()));
        holder.totalPriceView.setText(recordsBean.getMarketValue());

        // The listener is set on holderView, the RelativeLayout found by id in the holder. A new
        // listener replaces the old one on every rebind.
        holder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onRecordsItemClick(recordsBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list that was passed in.
        return recordsBeanList.size();
    }

    public void setListener(OnRecordsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the four text views and the clickable container so that binding does no lookups by id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView ;
        private TextView priceView ;
        private TextView numView ;
        private TextView totalPriceView ;
        private RelativeLayout holderView ;

        public MyViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            numView = view.findViewById(R.id.tv_num);
            totalPriceView = view.findViewById(R.id.tv_total_price);

            holderView = view.findViewById(R.id.holderView);
        }
    }
}
