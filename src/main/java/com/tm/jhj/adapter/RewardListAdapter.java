/*
 * Shows reward records in a list, one row per record: the month taken from the record's date, its
 * total reward and a settlement status label. setData replaces mRewardList and addData appends to
 * it, and both call notifyDataSetChanged so getView rebinds from that list. Each row carries its
 * Reward under R.id.key_tag_item_data, so the listener given to the constructor can tell which
 * record was tapped.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Reward;
import com.tm.jhj.utils.CommUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RewardListAdapter extends BaseListAdapter {
    private View.OnClickListener listener;
    /**
     * getCount reports this list's size and getView reads it by position, so every element passed
     * to the raw setData or addData must be a Reward.
     */
    private List<Reward> mRewardList = new ArrayList<>();
    /**
     * A date of the form yyyy-MM-dd HH:mm:ss is parsed with sdf and shown as yyyy-MM through
     * sdfMonth.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //小写的mm表示的是分钟
    SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM");

    public RewardListAdapter(Context context, View.OnClickListener listener) {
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
        ProductViewHolder viewHolder = (ProductViewHolder) convertView.getTag();
        Reward rewardItem = mRewardList.get(position);
        // If date doesn't match the full pattern, the stack trace is printed and time_tv keeps its
        // previous text.
        try {
            Date date = sdf.parse(rewardItem.date);
            String monthTime = sdfMonth.format(date);
            viewHolder.time_tv.setText(monthTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // totalReward is text parsed with Double.valueOf, which throws NumberFormatException for
        // non-numeric text and NullPointerException for null.
        viewHolder.money_tv.setText(CommUtils.formatMoney(Double.valueOf(rewardItem.totalReward)));
        // Status is compared as a string: "1" shows 未结算 in red, "3" shows 已结算, "2" shows 结算中, and
        // anything else, null included, shows 结算失败 in red.
        if ("1".equals(rewardItem.status)) {
            viewHolder.status.setText("未结算");
            viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        } else if ("3".equals(rewardItem.status)) {
            viewHolder.status.setText("已结算");
        } else if ("2".equals(rewardItem.status)) {
            viewHolder.status.setText("结算中");
        } else {
            viewHolder.status.setText("结算失败");
            viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.project_color_basic_bg_red));
        }
        convertView.setTag(R.id.key_tag_item_data, rewardItem);
        // This replaces the listener set at inflation, so taps go to the constructor's listener.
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
