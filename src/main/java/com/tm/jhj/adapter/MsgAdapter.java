/*
 * Binds each Msg to a row with its name and a time string, which is parsed with Tools.getFormat1
 * and written again with Tools.getFormat.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Msg;
import com.tm.jhj.util.Tools;
import com.tm.jhj.util.ViewHolder;

import java.text.ParseException;
import java.util.List;

public class MsgAdapter extends TotalBaseAdapter<Msg> {

	public MsgAdapter(Context c, List<Msg> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_msg_listview_item, parent, false);
		}
		TextView content = ViewHolder.get(convertView, R.id.content);
		TextView name = ViewHolder.get(convertView, R.id.name);
		TextView time = ViewHolder.get(convertView, R.id.time);
		name.setText(mList.get(position).getName());
		try {
			// If parsing fails, the stack trace is printed and the time view keeps the text it
			// already had, which on a recycled row is the previous message's time.
			time.setText(Tools.getFormat().format(Tools.getFormat1().parse(mList.get(position).getTime())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
