/*
 * Binds each Bankz in the list to a row showing the bank name and a rounded bank image, reusing
 * the row view the list passes in and inflating a new one only when none is given.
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

public class BankAdapter extends TotalBaseAdapter<Bankz> {

	public BankAdapter(Context c, List<Bankz> l) {
		super(c, l);
		// Sets the context and list fields inherited from TotalBaseAdapter again after the super
		// call, and getView reads both of them.
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_bank_listview_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_title2);
		ImageView image = ViewHolder.get(convertView, R.id.img);
		name.setText(mList.get(position).getBankname());
		APPlication.getImageLoader().displayImage(mList.get(position).getImgurl(), image, UniversalImageLoaderOptions.getRoundedOptions());
		return convertView;
	}

}
