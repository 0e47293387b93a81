/*
 * Binds Record entries to rows showing an amount, a status and a creation time.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Record;
import com.tm.jhj.util.ViewHolder;

import java.util.List;

public class MyPropertyAdapter extends TotalBaseAdapter<Record> {

	public MyPropertyAdapter(Context c, List<Record> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_mine_property_listview_item, parent, false);
		}
		TextView tv_money = ViewHolder.get(convertView, R.id.tv_money);
		TextView tv_feiyong = ViewHolder.get(convertView, R.id.tv_feiyong);
		TextView tv_staut = ViewHolder.get(convertView, R.id.tv_staut);
		TextView tv_day = ViewHolder.get(convertView, R.id.tv_day);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);

		// For pay state "7005" the status is the raw ybmsg text, and any other state goes through
		// getPaystateSTR with ybmsg passed in. getPaystate must not return null, or equals throws.
		if (mList.get(position).getPaystate().equals("7005")) {
			tv_staut.setText(mList.get(position).getYbmsg());
		} else {
			tv_staut.setText(mList.get(position).getPaystateSTR(mList.get(position).getYbmsg()));
		}
		// The amount and time are shown exactly as the getters return them, with no further
		// formatting.
		tv_money.setText(mList.get(position).getQuantityYuan());
		tv_time.setText(mList.get(position).getTimecreate());
		return convertView;
	}

}
