/*
 * Renders each product row with a title, type badge, minimum amount, rate, time limit and a
 * progress bar of sold versus total amount. The whole row is greyed when Tools.canSell reports the
 * product cannot be sold. Tapping a row opens the login screen when the current user id is empty.
 * Otherwise it opens the product introduction screen, with the Product passed as the "product"
 * extra.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.activity.RecommendIntroduceActivity;
import com.tm.jhj.bean.Product;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.util.Tools;
import com.tm.jhj.util.ViewHolder;
import com.tm.jhj.view.page.NoTouchSeekbar;

import java.util.List;

public class ProductAdapter extends TotalBaseAdapter<Product> {

	public ProductAdapter(Context c, List<Product> l) {
		super(c, l);
		context = c;
		mList = l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_product_listview_item, parent, false);
		}
		TextView title = ViewHolder.get(convertView, R.id.title);
		TextView title_type = ViewHolder.get(convertView, R.id.tv_title_type);
		TextView tv_qigou = ViewHolder.get(convertView, R.id.tv_qigou);
		TextView rate = ViewHolder.get(convertView, R.id.tv_rate);
		TextView num = ViewHolder.get(convertView, R.id.tv_num);
		TextView yuan = ViewHolder.get(convertView, R.id.tv_yuan);
		TextView tvz1 = ViewHolder.get(convertView, R.id.tvz1);
		TextView tvz2 = ViewHolder.get(convertView, R.id.tvz2);
		NoTouchSeekbar seek_progress = ViewHolder.get(convertView, R.id.seek_progress);
		// These colors are parsed on every bind. greyColor styles rows that cannot be sold, and
		// orgenColor and blackColor form the normal scheme.
		final int greyColor = Color.parseColor("#B9B9B9");
		final int orgenColor = Color.parseColor("#FF6226");
		final int blackColor = Color.parseColor("#000000");
		final int whiteColor = Color.parseColor("#ffffff");

		final Product product = mList.get(position);
		boolean b = Tools.canSell(product);
		seek_progress.setMax(100);
		// A total of zero goes straight to progress 0, which also keeps the division below from
		// dividing by zero. getSummoneyYuan must return a numeric string for Double.valueOf.
		if (Double.valueOf(product.getSummoneyYuan()) == 0) {
			seek_progress.setProgress(0);
		}else{
			String count="0";
			// A missing total sold, or the literal string "null", counts as "0" sold. Example:
			// sold "2500" of total "10000" gives 0.25 and so progress 25. The int cast truncates,
			// so 0.999 becomes 99.
			if(!StringUtils.isEmpty(product.getTotalsellYuan())&&!product.getTotalsellYuan().equals("null")){
				count=product.getTotalsellYuan();
			}
			double pp = Double.valueOf(count) / Double.valueOf(product.getSummoneyYuan());
			seek_progress.setProgress((int) (pp * 100));
		}
		// The normal colors and drawable are applied again on every bind, before the sellability
		// check, because a recycled row may still carry the grey style from an unsellable product.
		title.setTextColor(blackColor);
		title_type.setBackgroundResource(R.drawable.ico_product_orgen_bg);
		tv_qigou.setTextColor(blackColor);
		rate.setTextColor(orgenColor);
		num.setTextColor(blackColor);
		tvz1.setTextColor(orgenColor);
		tvz2.setTextColor(blackColor);
		yuan.setTextColor(blackColor);
		seek_progress.setProgressDrawable(context.getResources().getDrawable(R.drawable.drawable_seekbar_product));
		if (!b) {
			title.setTextColor(greyColor);
			title_type.setBackgroundResource(R.drawable.ico_product_grey_bg);
			tv_qigou.setTextColor(greyColor);
			rate.setTextColor(greyColor);
			num.setTextColor(greyColor);
			tvz1.setTextColor(greyColor);
			tvz2.setTextColor(greyColor);
			yuan.setTextColor(greyColor);
			seek_progress.setProgressDrawable(context.getResources().getDrawable(R.drawable.drawable_seekbar_product_disable));
		}
		title.setText(product.getProduct());
		title_type.setText(Tools.parseProducttype(product.getProducttype()));
		tv_qigou.setText(product.getMinamountYuanNoPoint());
		String service = product.getAgencyfee();
		rate.setText(Tools.parse00DecimalFormat(product.getProfitpercentage()));
		num.setText(product.getTimelimit());

		// The listener captures the final product for this position, so a reused row opens the
		// product it now shows. The user id is read when the row is tapped, not when it is bound.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uid = APPlication.getApplication().getUser_2().getUserid();
				if (StringUtils.isEmpty(uid)) {
					Intent i = new Intent(context, LoginActivity.class);
					context.startActivity(i);
				} else {
					Intent i = new Intent(context, RecommendIntroduceActivity.class);
					i.putExtra("product", product);
					context.startActivity(i);
				}
			}
		});
		return convertView;
	}

}
