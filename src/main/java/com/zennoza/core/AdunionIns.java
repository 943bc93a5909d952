package com.zennoza.core;

import android.app.Activity;

import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.promote.prize.JoyPrizeFrame;
import com.zennoza.unions.JoyAd4Unity;
import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdmobAdapter;

/**
 * The game's entry to the SDK: interstitials by ad type, banners and the prize. One instance; it
 * works on the activity last passed to GetInstance. Calls may come from any thread: UI work goes
 * through runOnUiThread.
 */
public class AdunionIns
{
	private static AdunionIns mInstance = null;
	private Activity activity;
	
	private AdunionIns(Activity act)
	{
		activity = act;
		JoyAdAdapter.initConfig(act);
		// the ad network adapters register themselves through addSupportAd
		new JoyAdmobAdapter();
	}
	
	public static synchronized AdunionIns GetInstance(Activity act)
	{
		if (mInstance == null) {
			mInstance = new AdunionIns(act);
		}
		mInstance.activity = act;
		return mInstance;
	}
	
	/** shows the interstitial of the platform set for adType */
	public void ShowAds(final String adType)
	{
		final JoyAdAdapter adapter = JoyAdAdapter.getSupportAd(adType);
		if (adapter == null) {
			return;
		}
		final Activity act = activity;
		act.runOnUiThread(new Runnable() {
			public void run() {
				adapter.showAd(act, adType);
			}
		});
	}
	
	/** shows one banner at position, made again when the position changes */
	public void ShowBannerAd(int position)
	{
		JoyAd4Unity.init(activity);
		JoyAd4Unity.showBannerAd(position);
	}
	
	/** hands position and callback to the prize; show puts up the floating icon */
	public void ShowPrize(int position, JoyPrizeCallback callback, boolean show)
	{
		JoyPrizeFrame frame = JoyPrizeFrame.getInstance(activity);
		frame.setPrize(position, callback);
		if (show) {
			frame.show();
		}
	}
	
	/** the coins the offer wall of the platform for name has credited, 0 when none */
	public int getProps(String name)
	{
		JoyAdAdapter adapter = JoyAdAdapter.getSupportAd(name);
		if (adapter == null) {
			return 0;
		}
		return adapter.getProps();
	}
}
