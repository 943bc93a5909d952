package com.zennoza.unions;

import android.app.Activity;

import com.zennoza.core.AdunionIns;

/**
 * Bridge for Unity hosts: a banner and the prize on the activity given to init. Its helpers are
 * the classes JoyAd4Unity$1, JoyAd4Unity$1$1 and JoyAd4Unity$2, so it declares no inner class.
 */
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
		mActivity.runOnUiThread(new JoyAd4Unity$2());
	}
	
	public static void showPrize(int position)
	{
		AdunionIns.GetInstance(mActivity).ShowPrize(position, new JoyAd4Unity$1(), true);
	}
	
	static Activity access$0()
	{
		return mActivity;
	}
	
	static JoyBannerAd access$1()
	{
		return mBannerAd;
	}
	
	static boolean access$2()
	{
		return mBannerChanged;
	}
	
	static void access$3(JoyBannerAd bannerAd)
	{
		mBannerAd = bannerAd;
	}
	
	static int access$4()
	{
		return mBannerPosition;
	}
	
	static void access$5(boolean changed)
	{
		mBannerChanged = changed;
	}
}
