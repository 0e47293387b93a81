/*
 * Binds Earning entries to rows showing the product, purchase amount, expected profit and maturity
 * date. The purchase amount goes through parse00DecimalFormat, and the date is parsed with
 * getFormat1 and written with getFormatYear.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.util.Tools;
import com.tm.jhj.util.ViewHolder;

import java.text.ParseException;
import java.util.List;

public class MyTotalPropertyAdapter extends TotalBaseAdapter<Earning> {

	public MyTotalPropertyAdapter(Context c, List<Earning> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_mine_total_property_listview_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.name);
		TextView money = ViewHolder.get(convertView, R.id.money);
		TextView earning = ViewHolder.get(convertView, R.id.earning);
		TextView deadline = ViewHolder.get(convertView, R.id.deadline);

		name.setText(mList.get(position).getProduct());// 产品
		// Only the purchase amount is formatted here, while the expected profit is shown exactly
		// as getExpectedprofitYuan returns it.
		money.setText(Tools.parse00DecimalFormat(mList.get(position).getQuantityYuan()));// 购买金额
		earning.setText(mList.get(position).getExpectedprofitYuan());// 预计收益
		try {
			// A cash time that getFormat1 cannot parse only prints a stack trace, and the deadline
			// view keeps its old text.
			deadline.setText(Tools.getFormatYear().format(Tools.getFormat1().parse(mList.get(position).getCashtime())));
		} catch (ParseException e) {
			e.printStackTrace();
		}// 到期时间
		return convertView;
	}
}
