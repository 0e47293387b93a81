/*
 * Shows a single row with two TextViews holding the first two characters of the string passed to
 * setData. splitDateTime starts from "0","0". A negative integer keeps both zeros, while a
 * non-numeric string raises a toast with the parse error and is split anyway. A one-character
 * string gives "0" and that character, and a longer one gives its first and second characters. For
 * example "25" gives "2","5", "7" gives "0","7", "123" gives "1","2" and "-3" gives "0","0".
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.utils.ToastUtils;

public class UnbeginTransferAdapter extends RecyclerView.Adapter<UnbeginTransferAdapter.UnbeginProductViewHolder> {
    private String mOnlineDateTime;

    /**
     * The context argument is not kept.
     */
    public UnbeginTransferAdapter(Context context) {
    }

    /**
     * Does not notify the adapter, so the new value appears only on the next bind.
     */
    public void setData(String onlineDateTime) {
        mOnlineDateTime = onlineDateTime;
    }

    @Override
    public UnbeginProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UnbeginProductViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_unbegin_transfer_conver, parent, false);
        viewHolder = new UnbeginProductViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UnbeginProductViewHolder holder, int position) {
        if (holder != null) {
            holder.onBindView();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1 whether or not setData was called.
        return 1;
    }

    public class UnbeginProductViewHolder extends RecyclerView.ViewHolder {
        private TextView mFDTT;
        private TextView mSDTT;

        public UnbeginProductViewHolder(View itemView) {
            super(itemView);
            mFDTT = (TextView) itemView.findViewById(R.id.first_date_time_tv);
            mSDTT = (TextView) itemView.findViewById(R.id.second_date_time_tv);
        }

        public void onBindView() {
            // A null or empty value leaves both texts as the layout has them.
            if (mOnlineDateTime != null && !mOnlineDateTime.equals("")) {
                String[] timeRT = splitDateTime(mOnlineDateTime);
                mFDTT.setText(timeRT[0]);
                mSDTT.setText(timeRT[1]);
            }
        }
    }

    /**
     * Returns a two-element array whose entries are never null. Strings of length 0 are not
     * reached from onBindView, and extra characters after the second are ignored.
     */
    private String[] splitDateTime(String originDateTimeStr) {
        String[] rts = new String[]{"0", "0"};
        try {
            if (Integer.parseInt(originDateTimeStr) < 0) {
                return rts;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(e.getMessage());
        }
        if (originDateTimeStr.length() == 1) {
            rts[0] = "0";
            rts[1] = originDateTimeStr;
        } else if (originDateTimeStr.length() > 1) {
            rts[0] = originDateTimeStr.substring(0, 1);
            rts[1] = originDateTimeStr.substring(1, 2);
        }
        return rts;
    }
}
