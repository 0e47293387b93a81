/*
 * Shows reward records in a list, one row per record: the month taken from the record's rule date,
 * the formatted amount and a settlement status label. setData replaces mRewardList and addData
 * appends to it, and both call notifyDataSetChanged so getView rebinds from that list. Each row
 * carries its record under R.id.key_tag_item_data, so the constructor's listener can tell which
 * record was tapped.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.RewardItem;
import com.tm.jhj.utils.CommUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParterRewardListAdapter extends BaseListAdapter {
    private View.OnClickListener listener;
    /**
     * getCount reports this list's size and getView reads it by position, so every element added
     * through the raw setData or addData must be a RewardItem.
     */
    private List<RewardItem> mRewardList = new ArrayList<>();
    /**
     * sdf parses the full timestamp and sdfMonth reformats it, so a rule date of the form
     * yyyy-MM-dd HH:mm:ss is shown as yyyy-MM.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //小写的mm表示的是分钟
    SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM");

    public ParterRewardListAdapter(Context context, View.OnClickListener listener) {
        super(context, null, false);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mRewardList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_list_account_reward_item, null);
            ProductViewHolder viewHolder = new ProductViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);

            viewHolder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setOnClickListener(mItemClickListener);
        }
        // The holder sits in the plain tag and the record sits under a keyed tag, so the two tags
        // don't overwrite each other.
        ProductViewHolder viewHolder = (ProductViewHolder) convertView.getTag();
        RewardItem rewardItem = mRewardList.get(position);
        // If ruleDate doesn't match the full pattern, the stack trace is printed and time_tv keeps
        // whatever text it already had.
        try {
            Date date = sdf.parse(rewardItem.ruleDate);
            String monthTime = sdfMonth.format(date);
            viewHolder.time_tv.setText(monthTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.money_tv.setText(CommUtils.formatMoney(rewardItem.amount.doubleValue()));
        // Status 1 shows 未结算 in red, 4 shows 已结算, 2 or 3 show 结算中, and any other value shows 结算失败
        // in red; only the first and last branches set a text color.
        if (1 == rewardItem.status) {
            viewHolder.status.setText("未结算");
            viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        } else if (4 == rewardItem.status) {
            viewHolder.status.setText("已结算");
        } else if (2 == rewardItem.status || 3 == rewardItem.status) {
            viewHolder.status.setText("结算中");
        } else {
            viewHolder.status.setText("结算失败");
            viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        }
        convertView.setTag(R.id.key_tag_item_data, rewardItem);
        // This replaces the listener set when the view was first inflated, so taps reach the
        // listener given to the constructor.
        convertView.setOnClickListener(listener);
        return convertView;
    }

    public void setData(List data) {
        mRewardList.clear();
        mRewardList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List data) {
        mRewardList.addAll(data);
        notifyDataSetChanged();
    }

    class ProductViewHolder {
        public TextView status;
        public TextView time_tv;
        public TextView money_tv;

    }
}
