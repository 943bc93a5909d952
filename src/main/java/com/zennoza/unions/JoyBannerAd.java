package com.zennoza.unions;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoza.unions.ads.JoyAdAdapter;

/**
 * One banner of the adapter for banners, laid over the activity's content at the left top or
 * left bottom. Showing it takes away the banner shown before. Call on the UI thread.
 */
public class JoyBannerAd
{
	private static final String AD_TYPE = "gamebanner";
	private static View mShownView = null;
	private Activity activity;
	private int position;
	private View bannerView;
	
	public void initBannerAd(Activity act, int pos)
	{
		activity = act;
		position = pos;
		JoyAdAdapter adapter = JoyAdAdapter.getSupportAd(AD_TYPE);
		if (adapter != null) {
			bannerView = adapter.getBannerView(act);
		}
	}
	
	public void showBannerAd()
	{
		if (bannerView == null || bannerView == mShownView) {
			return;
		}
		if (mShownView != null && mShownView.getParent() != null) {
			((ViewGroup) mShownView.getParent()).removeView(mShownView);
		}
		int gravity = Gravity.LEFT | (position == JoyBannerAdPosition.POS_LEFT_BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
		activity.addContentView(bannerView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
		mShownView = bannerView;
	}
}
