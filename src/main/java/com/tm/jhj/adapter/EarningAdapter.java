/*
 * Shows earnings in an expandable list. Each key in groupList maps in data to a list of Earning
 * entries. A group row shows the key and the sum of its entries, and each child row shows a
 * product name and its own amount. The type passed in picks the field: 0 uses actual profit and
 * any other value uses expected profit. Amounts are divided by 100 before formatting, and the last
 * group row is hidden while the hosting activity reports more pages to load.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.activity.MineEarningsActivity;
import com.tm.jhj.activity.MineEarningsActivity1;
import com.tm.jhj.bean.Earning;
import com.tm.jhj.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarningAdapter extends BaseExpandableListAdapter {

	private Context context;
	public ArrayList<String> groupList = new ArrayList<String>();
	/**
	 * Every key in groupList must have an entry here, because the count, group, child and id
	 * methods look it up and would throw a NullPointerException on a missing key.
	 */
	Map<String, List<Earning>> data = new HashMap<String, List<Earning>>();

	private int tyep;

	public EarningAdapter(Context c, ArrayList<String> groupList2, Map<String, List<Earning>> da1, int type) {
		context = c;
		data = da1;
		tyep = type;
		groupList = groupList2;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return data.get(groupList.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupList.get(groupPosition));
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids come from hashCode of the group's list and of each Earning, so they follow those
		// objects' hashCode rather than their position.
		return data.get(groupList.get(groupPosition)).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return data.get(groupList.get(groupPosition)).get(childPosition).hashCode();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * The context must be a MineEarningsActivity or its older copy MineEarningsActivity1.
	 */
	public boolean getHasMore() {
		if (context instanceof MineEarningsActivity1) return ((MineEarningsActivity1) context).getHasMore();
		return ((MineEarningsActivity) context).getHasMore();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// Views are found once when the row is inflated and kept in a GroupHolder stored as the
		// tag, and a recycled row reads them back from the tag.
		TextView tv_money, txt_time;
		GroupHolder h;
		if (convertView == null) {
			// Inflated with a null parent, so layout params on the root of the layout file are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_earning_listview_item_group, null);
			h = new GroupHolder();
			tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			txt_time = (TextView) convertView.findViewById(R.id.txt_time);
			h.tv_money = tv_money;
			h.txt_time = txt_time;
			convertView.setTag(h);
		} else {
			h = (GroupHolder) convertView.getTag();
			tv_money = h.tv_money;
			txt_time = h.txt_time;
		}

		txt_time.setText(groupList.get(groupPosition));
		// Worked example: entries with actual profit "1250" and "250" give a sum of 1500.0, and
		// dividing by 100 gives "15.0", which parse00DecimalFormat then formats. Each value goes
		// through Double.valueOf, so a non-numeric string throws NumberFormatException.
		double sum = 0;
		if (tyep == 0) {
			for (int i = 0; i < data.get(groupList.get(groupPosition)).size(); i++) {
				sum += Double.valueOf(data.get(groupList.get(groupPosition)).get(i).getActualprofit());
			}
			tv_money.setText("" + Tools.parse00DecimalFormat(String.valueOf(sum / 100)));
		} else {
			for (int i = 0; i < data.get(groupList.get(groupPosition)).size(); i++) {
				sum += Double.valueOf(data.get(groupList.get(groupPosition)).get(i).getExpectedprofit());
			}
			tv_money.setText("" + Tools.parse00DecimalFormat(String.valueOf(sum / 100)));
		}

		// While more pages are loading, the last group stays hidden
		if (getHasMore()) {
			// Visibility is set in every branch because a recycled view may still be GONE from an
			// earlier bind as the last group.
			if (groupList.size() - 1 == groupPosition) {
				convertView.setVisibility(View.GONE);
			} else {
				convertView.setVisibility(View.VISIBLE);
			}
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView name;
		TextView text;
		ChildHolder h;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_earning_listview_item_child, null);
			h = new ChildHolder();
			name = (TextView) convertView.findViewById(R.id.tv_money);
			text = (TextView) convertView.findViewById(R.id.txt_time);
			h.name = name;
			h.text = text;
			convertView.setTag(h);
		} else {
			h = (ChildHolder) convertView.getTag();
			name = h.name;
			text = h.text;
		}

		name.setText(data.get(groupList.get(groupPosition)).get(childPosition).getProduct());

		// This uses the same field choice as the group row, so a group's total matches the sum of
		// its children's raw amounts.
		if (tyep == 0) {
			double actualprofit = Double.valueOf(data.get(groupList.get(groupPosition)).get(childPosition).getActualprofit());
			text.setText(Tools.parse00DecimalFormat(String.valueOf(actualprofit / 100)));

		} else {
			double expectedprofit = Double.valueOf(data.get(groupList.get(groupPosition)).get(childPosition).getExpectedprofit());
			text.setText(Tools.parse00DecimalFormat(String.valueOf(expectedprofit / 100)));
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupHolder {
		TextView tv_money, txt_time;
	}

	class ChildHolder {
		TextView name;
		ImageView imageView;
		TextView text;
	}
}
