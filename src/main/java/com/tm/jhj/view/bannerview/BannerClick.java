/*
 * Callback for a tap on a banner; it receives the tapped BannerAd.
 */
package com.tm.jhj.view.bannerview;

import com.tm.jhj.bean.BannerAd;

public interface BannerClick {
	public void onClickListenerBanner(BannerAd BannerAd);
}
