/*
 * Lists Vip entries in a ListView. setData replaces and addData appends to vips, and getView
 * recycles each row through a holder in the view's tag. Each row shows "VIP" plus the level, the
 * description and the "min-max" range, and is tagged with its Vip.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.Vip;

import java.util.ArrayList;
import java.util.List;

public class VipListAdapter extends BaseListAdapter {

	private List<Vip> vips = new ArrayList<Vip>();

	/**
	 * No click listener is passed to the base adapter.
	 */
	public VipListAdapter(Context context) {
		super(context, null, false);
	}

	@Override
	public int getCount() {
		return vips.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so a Vip is reachable only through the key_tag_item_data tag set in
		// getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.list_item_list_vip_item, null);
			ProductViewHolder viewHolder = new ProductViewHolder();
			convertView.setTag(viewHolder);
			viewHolder.lv = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.description = (TextView) convertView.findViewById(R.id.money_tv);
			viewHolder.value = (TextView) convertView.findViewById(R.id.type);
			convertView.setOnClickListener(mItemClickListener);
		}
		ProductViewHolder viewHolder = (ProductViewHolder) convertView.getTag();
		Vip vip = vips.get(position);
		// A level of 3 shows as "VIP3".
		viewHolder.lv.setText("VIP" + (vip.level));
		viewHolder.description.setText(vip.description);
		// For example, minValue 100 and maxValue 500 show as "100-500".
		viewHolder.value.setText(vip.minValue + "-" + vip.maxValue);
		convertView.setTag(R.id.key_tag_item_data, vip);
		return convertView;
	}

	@Override
	public void setData(List t) {
		vips.clear();
		vips.addAll(t);
		notifyDataSetChanged();
	}

	@Override
	public void addData(List t) {
		vips.addAll(t);
		notifyDataSetChanged();
	}

	class ProductViewHolder {
		public TextView lv;
		public TextView description;
		public TextView value;
	}
}
