package com.zennoza.unions.ads;

import android.app.Activity;
import android.view.View;

/** What an ad platform's adapter does for AdunionIns and JoyBannerAd. */
public interface IJoyAd
{
	/** shows an interstitial for adType; called on the UI thread */
	public void showAd(Activity activity, String adType);
	
	/** the banner view; called on the UI thread */
	public View getBannerView(Activity activity);
	
	/** the coins the platform has credited since the last call */
	public int getProps();
	
	public void destoryAd();
}
