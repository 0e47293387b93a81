/*
 * Fills a bank row with the bank name, a rounded image and two limit figures, each limit preceded
 * by a fixed label. Rows are recycled from convertView and inflated only when none is passed in.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.bean.Bankz;
import com.tm.jhj.util.UniversalImageLoaderOptions;
import com.tm.jhj.util.ViewHolder;

import java.util.List;

public class BankDetailAdapter extends TotalBaseAdapter<Bankz> {

	public BankDetailAdapter(Context c, List<Bankz> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_bank_detail_listview_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_title2);
		TextView singlelimit = ViewHolder.get(convertView, R.id.tv_title4);
		TextView onedaylimit = ViewHolder.get(convertView, R.id.tv_num);
		ImageView image = ViewHolder.get(convertView, R.id.img);
		APPlication.getImageLoader().displayImage(mList.get(position).getImgurl(), image, UniversalImageLoaderOptions.getRoundedOptions());
		// Each limit is joined to its label as the getter returns it, so a getter that returns
		// null shows the text "null" after the label.
		singlelimit.setText("单笔限额：" + mList.get(position).getSinglelimit());
		onedaylimit.setText("日累计限额：" + mList.get(position).getOnedaylimit());
		name.setText(mList.get(position).getBankname());
		return convertView;
	}

}
