/*
 * One banner page: it inflates the banner layout, loads the ad's picture into it through the app's
 * image loader, and opens a detail screen on tap. An ad with a product code opens the
 * recommendation screen with that code. Without a code, a link that is non-empty and not "#" opens
 * in the web view screen. Otherwise the tap does nothing.
 */
package com.tm.jhj.view.bannerview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tm.jhj.APPlication;
import com.tm.jhj.R;
import com.tm.jhj.activity.RecommendIntroduceBannerInActivity;
import com.tm.jhj.bean.BannerAd;
import com.tm.jhj.util.StringUtils;
import com.tm.jhj.view.webviewprogress.WebViewHorizontal;

public class BannerView extends LinearLayout {
    Context context;
	BannerAd BannerAd;
	public BannerView(Context context ,BannerAd BannerAd) {
		// It passes a null attribute set, so the view is built from code, not from XML.
		super(context, null);
		this.context=context;
		this.BannerAd=BannerAd;
		init();
	}
	public void init() {
	    View allview = LayoutInflater.from(context).inflate(R.layout.layout_banner_view, null, false);
        ImageView s = (ImageView) allview.findViewById(R.id.sdv);
        APPlication.getImageLoader().displayImage(BannerAd.getPictureurl() , s);
		// Match-parent params make the inflated layout fill this view.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
		allview.setLayoutParams(layoutParams);
		addView(allview);
		s.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    String code = BannerAd.getProductcode();
			    if (StringUtils.isEmpty(code)) {
			        // A link of "#" counts as no link.
			        if ((!StringUtils.isEmpty(BannerAd.getLinkurl())) && (!BannerAd.getLinkurl().equals("#"))) {
    			        Intent intent = new Intent(context , WebViewHorizontal.class);
    			        intent.putExtra("url", BannerAd.getLinkurl());
    			        intent.putExtra("title" , "详情");
    			        context.startActivity(intent);
			        }
			    }
			    else {
                    Intent intent = new Intent(context , RecommendIntroduceBannerInActivity.class);
			        intent.putExtra("code" , code);
                    context.startActivity(intent);
			    }
			}
		});
	}
}
