/*
 * Lists completed transfer orders, reusing the transfer zone row layout with its transfer button
 * hidden. Each row shows the product name, the amount, the expected income and the amount already
 * transferred, and two labels are filled from string resources. setData replaces mTransfers and
 * addData appends to it, and getView reads that list by position. The record and its position are
 * tagged on each row, and the listener passed to the constructor goes to the base class.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class SucceedTransferListAdapter extends BaseListAdapter {
    private List<OrderTransfer> mTransfers = new ArrayList<>();

    public SucceedTransferListAdapter(Context context, View.OnClickListener listener) {
        // The listener is handed to the base class constructor, not kept in a field here.
        super(context, listener, false);
    }

    @Override
    public int getCount() {
        return mTransfers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record at position; a position outside mTransfers throws
        // IndexOutOfBoundsException.
        return mTransfers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_transfer_zone, null);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT; View.inflate with a null
            // parent leaves the row with no layout params, so full width and content height are
            // set here.
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            TransferViewHolder viewHolder = new TransferViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            viewHolder.titleName = (TextView) convertView.findViewById(R.id.title_name);
            viewHolder.lable21 = (TextView) convertView.findViewById(R.id.lable_2_row_1_col);
            viewHolder.value11 = (TextView) convertView.findViewById(R.id.value_1_row_1_col);
            viewHolder.lable12 = (TextView) convertView.findViewById(R.id.lable_1_row_2_col);
            viewHolder.value12 = (TextView) convertView.findViewById(R.id.value_1_row_2_col);
            viewHolder.value21 = (TextView) convertView.findViewById(R.id.value_2_row_1_col);
            viewHolder.tansferBtn = (Button) convertView.findViewById(R.id.tansfer_btn);
            // Uses the base class's mItemClickListener, set once when the view is first inflated
            // and kept on reuse.
            convertView.setOnClickListener(mItemClickListener);
        }

        TransferViewHolder viewHolder = (TransferViewHolder) convertView.getTag();
        OrderTransfer orderTransfer = mTransfers.get(position);
        viewHolder.titleName.setText(orderTransfer.productName);
        // Both labels are set on every bind even though their text doesn't depend on the record.
        viewHolder.lable12.setText(mContext.getString(R.string.activity_my_transfer_zone_expected_profit_income));
        viewHolder.lable21.setText(mContext.getString(R.string.activity_my_transfer_zone_has_transfer_money_already));
        // Each amount is converted to a double and formatted with CommUtils.formatMoney.
        viewHolder.value11.setText(CommUtils.formatMoney(orderTransfer.amount.doubleValue()));
        viewHolder.value12.setText(CommUtils.formatMoney(orderTransfer.expectedIncome.doubleValue()));
        viewHolder.value21.setText(CommUtils.formatMoney(orderTransfer.finishAmount.doubleValue()));
        // The layout's transfer button is hidden on every row of this list.
        viewHolder.tansferBtn.setVisibility(View.GONE);
        convertView.setTag(R.id.key_tag_item_data, orderTransfer);
        // The position is tagged next to the record so a click handler can tell which row was
        // tapped.
        convertView.setTag(R.id.key_tag_item_position, position);
        return convertView;
    }

    public void setData(List transfers) {
        mTransfers.clear();
        mTransfers.addAll(transfers);
        notifyDataSetChanged();
    }

    public void addData(List transfers) {
        mTransfers.addAll(transfers);
        notifyDataSetChanged();
    }

    class TransferViewHolder {
        RelativeLayout
                titleLayout;
        TextView titleName;
        TextView value11;
        TextView lable12;
        TextView value12;
        TextView lable21;
        TextView value21;//已债权转让金额
        Button tansferBtn;
    }
}
