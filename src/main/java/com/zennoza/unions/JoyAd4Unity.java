package com.zennoza.unions;

import android.app.Activity;
import android.widget.Toast;

import com.zennoza.core.AdunionIns;
import com.zennoza.promote.prize.JoyPrizeCallback;

/** Bridge for Unity hosts: a banner and the prize on the activity given to init. */
public class JoyAd4Unity
{
	private static Activity mActivity = null;
	private static JoyBannerAd mBannerAd = null;
	private static boolean mBannerChanged = false;
	private static int mBannerPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	
	/** sets the activity; a banner made for another activity is made again */
	public static void init(Activity activity)
	{
		if (mActivity != activity) {
			mActivity = activity;
			mBannerChanged = true;
		}
		AdunionIns.GetInstance(activity);
	}
	
	public static void showBannerAd(int position)
	{
		if (mBannerPosition != position) {
			mBannerPosition = position;
			mBannerChanged = true;
		}
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(mBannerAd == null || mBannerChanged){
					mBannerAd = new JoyBannerAd();
					mBannerAd.initBannerAd(mActivity, mBannerPosition);
					mBannerChanged = false;
				}
				mBannerAd.showBannerAd();
			}
		});
	}
	
	/** The prize callback toasts the coins on the UI thread. */
	public static void showPrize(int position)
	{
		AdunionIns.GetInstance(mActivity).ShowPrize(position, new JoyPrizeCallback() {
			public void addCoin(final int coins) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mActivity, "+"+coins+" COINS", Toast.LENGTH_LONG).show();
					}
				});
			}
		}, true);
	}
}
