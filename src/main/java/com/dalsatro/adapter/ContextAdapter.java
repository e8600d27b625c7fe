/*
 * A RecyclerView adapter that shows each string of a given array as one row in the
 * context_item_view layout. The row count is the array length, and the text is trimmed at bind
 * time.
 */
package com.dalsatro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsatro.R;

public class ContextAdapter extends RecyclerView.Adapter<ContextAdapter.MyViewHolder> {

    private Context mContext ;
    private String [] itemArray ;

    public ContextAdapter(Context mContext, String[] itemArray) {
        this.mContext = mContext;
        this.itemArray = itemArray;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the row's XML root are not
        // resolved against the RecyclerView.
        View view=View.inflate(mContext, R.layout.context_item_view,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Leading and trailing whitespace is removed only from the shown text, not from the array.
        holder.tvItem.setText(itemArray[position].trim());
    }

    @Override
    public int getItemCount() {
        return itemArray.length;
    }


    /**
     * Keeps the single TextView found by id so that each bind avoids a lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvItem ;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = (TextView) itemView.findViewById(R.id.itemView);
        }
    }
}
