/*
 * Lists the user's bound cards, and each row shows a bank image, the card name with its tail
 * digits, and the two limits. Two click handlers call back into the hosting activity. The unbind
 * button hands the row's Card to CardActivity.unbindbankcard. Tapping the whole row returns the
 * Card as an activity result when a RecommendPurchaseActivity is on the AppManager stack. The
 * context must therefore be a CardActivity, or the casts in both handlers fail.
 */
package com.tm.jhj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.activity.CardActivity;
import com.tm.jhj.activity.RecommendPurchaseActivity;
import com.tm.jhj.bean.Card;
import com.tm.jhj.util.AppManager;
import com.tm.jhj.util.UniversalImageLoaderOptions;
import com.tm.jhj.util.ViewHolder;

import java.util.List;

public class CardAdapter extends TotalBaseAdapter<Card> {

	ListView ilstview;

	public CardAdapter(Context c, List<Card> l, ListView v) {
		super(c, l);
		context = c;
		mList = l;
		ilstview = v;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_card_listview_item, parent, false);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_title2);
		TextView tv_jb = ViewHolder.get(convertView, R.id.btn_cz);
		TextView singlelimit = ViewHolder.get(convertView, R.id.tv_title4);
		TextView onedaylimit = ViewHolder.get(convertView, R.id.tv_num);
		ImageView image = ViewHolder.get(convertView, R.id.img);
		final RelativeLayout rel_all = ViewHolder.get(convertView, R.id.rel_all);

		APPlication.getImageLoader().displayImage(mList.get(position).getImgurl(), image, UniversalImageLoaderOptions.getRoundedOptions());
		singlelimit.setText("单笔限额：" + mList.get(position).getSinglelimit());
		onedaylimit.setText("日累计限额：" + mList.get(position).getOnedaylimit());
		// The tail digits follow the card name in parentheses after a fixed prefix, taken as
		// getCard_last returns them.
		name.setText(mList.get(position).getCard_name() + "(尾号" + mList.get(position).getCard_last() + ")");
		// Listeners are set again on every bind and replace those from the row's earlier use, so a
		// recycled row acts on the card at its current position.
		tv_jb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((CardActivity) context).unbindbankcard(mList.get(position));
			}
		});

		rel_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity fromact = AppManager.getAppManager().getActivity(RecommendPurchaseActivity.class);
				// With no RecommendPurchaseActivity open, tapping the row does nothing. Otherwise
				// result code 1, with the Card under "card", goes back to the caller and
				// CardActivity is finished through AppManager.
				if (fromact != null) {
					Intent i = new Intent();
					i.putExtra("card", mList.get(position));
					((CardActivity) context).setResult(1, i);
					AppManager.getAppManager().finishActivity(CardActivity.class);
				}
			}
		});
		return convertView;
	}

}
