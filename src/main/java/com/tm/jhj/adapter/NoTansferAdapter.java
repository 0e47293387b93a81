/*
 * Gives a RecyclerView a single fixed row that inflates a no-transfer cover layout. The row
 * carries no data, so binding does nothing.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.jhj.R;

/**
 * 没有转让中产品
 */

public class NoTansferAdapter extends RecyclerView.Adapter<NoTansferAdapter.NoProductViewHolder> {

    private final Context mContext;
    public NoTansferAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public NoProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so RecyclerView can add it
        // itself with the parent's layout params.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frgament_home_fresh_no_transfer_cover,parent,false);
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
        // Always exactly one row.
        return 1;
    }

    public class NoProductViewHolder extends RecyclerView.ViewHolder {



        public NoProductViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because the layout shows fixed content only.
         */
        public void onBindView(){

        }
    }

}
