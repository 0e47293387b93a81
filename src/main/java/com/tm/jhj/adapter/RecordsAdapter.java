/*
 * Binds Record entries to rows with the product, amount, trade type text, status text and a
 * creation time split across two lines.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Record;
import com.tm.jhj.util.Tools;
import com.tm.jhj.util.ViewHolder;

import java.util.List;

public class RecordsAdapter extends TotalBaseAdapter<Record> {

	public RecordsAdapter(Context c, List<Record> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_record_listview_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.name);
		TextView money = ViewHolder.get(convertView, R.id.money);
		TextView tv_operation = ViewHolder.get(convertView, R.id.tv_operation);
		TextView tv_staut = ViewHolder.get(convertView, R.id.tv_staut);
		TextView tv_day = ViewHolder.get(convertView, R.id.tv_day);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);

		name.setText(mList.get(position).getProduct());
		money.setText(mList.get(position).getQuantityYuan());
		tv_operation.setText(mList.get(position).getTradetypeSTR());
		// Every pay state here goes through getPaystateSTR, and no state is shown as the raw
		// ybmsg.
		tv_staut.setText(mList.get(position).getPaystateSTR(mList.get(position).getYbmsg()));
		String time = mList.get(position).getTimecreate();
		try {
			// Date and time shown on two lines
			StringBuilder sb = new StringBuilder();
			// The time is parsed with getFormat1, formatted with getFormat and split on spaces, so
			// a result like "A B" shows as "A" above "B". If the formatted text has no space,
			// str[1] throws. The catch then leaves tv_day unchanged, as it also does when parsing
			// fails.
			String str[] = Tools.getFormat().format(Tools.getFormat1().parse(time)).split(" ");
			sb.append(str[0]);
			sb.append("\n").append(str[1]);
			tv_day.setText(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
