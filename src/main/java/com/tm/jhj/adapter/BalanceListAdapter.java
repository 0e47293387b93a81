/*
 * Shows balance-change records in a ListView. setData replaces the list and addData appends to it,
 * and each triggers a refresh. getView then fills a recycled row from the record at that position.
 * Rows are inflated once, their text views are cached in a holder stored as the view tag, and each
 * new row gets the shared click listener.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Balances;
import com.tm.jhj.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱记录 Adapter
 */
public class BalanceListAdapter extends BaseListAdapter {
    /**
     * Backing list read by getCount, getItem and getView; it changes only through setData and
     * addData.
     */
    private List<Balances> mBalancesList = new ArrayList<>();

    public BalanceListAdapter(Context context) {
        // No click listener is passed here, so new rows receive a null listener; there is no top
        // icon.
        super(context, null, false);
    }

    @Override
    public int getCount() {
        return mBalancesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBalancesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_list_account_balances_item, null);
            holder = new ProductViewHolder();
            convertView.setTag(holder);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setOnClickListener(mItemClickListener);
        }

        // The holder is re-read from the tag so that new and recycled rows follow the same path.
        holder = (ProductViewHolder) convertView.getTag();
        Balances balances = mBalancesList.get(position);
        holder.time_tv.setText(balances.createTime);
        // changeAmount is a string parsed to a double before formatting; null or non-numeric text
        // makes Double.valueOf throw.
        holder.money_tv.setText(CommUtils.formatMoney(Double
                .valueOf(balances.changeAmount)));
        String type = balances.type;
        // Type codes 0 to 4 map to the recharge, withdrawal, investment, maturity transfer and
        // reward settlement labels.
        if ("0".equals(type)) {
            holder.type.setText("充值");
        } else if ("1".equals(type)) {
            holder.type.setText("提现");
        } else if ("2".equals(type)) {
            holder.type.setText("投资");
        } else if ("3".equals(type)) {
            holder.type.setText("到期划拨");
        } else if ("4".equals(type)) {
            holder.type.setText("奖励结算");
        }
        String status = balances.status;
        String desc;
        // Status 0 is a failure. The reason falls back to an unknown label when detailDesc is
        // empty, and it is shown after a failure-reason prefix.
        if ("0".equals(status)) {
            desc = !CommUtils.isEmpty(balances.detailDesc) ? balances.detailDesc
                    : "未知";
            desc = "失败原因：" + desc;
            SpannableString ss = new SpannableString(desc);
            // The span 0 to 5 covers exactly the five characters of the prefix, including the
            // full-width colon, so only the prefix turns red and the reason keeps the default
            // color.
            ss.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat
                                    .getColor(
                                            mContext,
                                            R.color.project_color_basic_bg_red)),
                    0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.status.setText(ss);

        } else if ("1".equals(status)) {
            holder.status.setText("成功");
            holder.status.setTextColor(ContextCompat
                    .getColor(mContext,
                            R.color.project_color_general_hyperlink));
        } else if ("2".equals(status)) {
            // Statuses 2 and 3 both show as processing.
            holder.status.setText("处理中");
        } else if ("3".equals(status)) {
            holder.status.setText("处理中");
        }

        // The record is also stored under a separate tag key, which leaves the holder tag
        // untouched.
        convertView.setTag(R.id.key_tag_item_data, balances);
        return convertView;
    }

    @Override
    public void setData(List data) {
        mBalancesList.clear();
        mBalancesList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List data) {
        mBalancesList.addAll(data);
        notifyDataSetChanged();
    }

    class ProductViewHolder {
        public TextView time_tv;
        public TextView money_tv;
        public TextView type;
        public TextView status;
    }

}
