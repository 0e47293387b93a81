/*
 * Gives a RecyclerView exactly one placeholder row for an empty product list, inflating a fixed
 * cover layout and setting its text. The text defaults to a message meaning "no product
 * information of this kind", and the second constructor replaces it.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.jhj.R;

/**
 * RecyclerView
 * 适配器
 */

public class NoProductAdapter extends RecyclerView.Adapter<NoProductAdapter.NoProductViewHolder> {
    private final Context mContext;
    private String mContent="暂无该类产品信息";

    public NoProductAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * The given content replaces the default text and is written on every bind.
     */
    public NoProductAdapter(Context context,String content) {
        this.mContext = context;
        this.mContent=content;
    }

    @Override
    public NoProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frgament_home_fresh_no_product_cover,parent,false);
        NoProductViewHolder holder = new NoProductViewHolder(rootView);
        return holder;
    }


    @Override
    public void onBindViewHolder(NoProductViewHolder holder, int position) {
        if (null!=holder){
            holder.onBindView();
        }
    }

    @Override
    public int getItemCount() {
        // Always a single row, whatever data exists elsewhere.
        return 1;
    }

    public class NoProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView noTransferIv;
        private final TextView noTransferTv;

        public NoProductViewHolder(View itemView) {
            super(itemView);
            noTransferIv = (ImageView)itemView.findViewById(R.id.no_transfer_iv);
            noTransferTv = (TextView)itemView.findViewById(R.id.no_transfer_tv);
        }

        public void onBindView(){
            // Sets only the text; the image keeps whatever the layout defines.
            noTransferTv.setText(mContent);
        }
    }
}
