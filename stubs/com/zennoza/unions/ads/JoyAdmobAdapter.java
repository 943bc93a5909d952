// Stand-in for the SDK's AdMob ad network adapter and the ad network behind it, which cannot be
// had. It registers as the admob platform, shows an interstitial as a plain dialog naming the ad
// type, gives a plain banner strip with the word "Ad", and has an offer wall that credits no
// coins: only a call to credit (from a test) gives some.
package com.zennoza.unions.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class JoyAdmobAdapter extends JoyAdAdapter
{
	private int credited = 0;
	
	public JoyAdmobAdapter()
	{
		addSupportAd(PLATFORM_ADMOB, this);
	}
	
	public void showAd(Activity activity, String adType)
	{
		new AlertDialog.Builder(activity)
			.setTitle("Ad")
			.setMessage(adType)
			.setPositiveButton("Close", null)
			.show();
	}
	
	public View getBannerView(Activity activity)
	{
		float density = activity.getResources().getDisplayMetrics().density;
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setGravity(Gravity.CENTER);
		banner.setMinWidth((int) (320 * density));
		banner.setMinHeight((int) (50 * density));
		return banner;
	}
	
	/** the coins credited since the last call; they are paid once */
	public synchronized int getProps()
	{
		int coins = credited;
		credited = 0;
		return coins;
	}
	
	/** credits coins as if an offer had been completed */
	public synchronized void credit(int coins)
	{
		credited += coins;
	}
	
	public synchronized void destoryAd()
	{
		credited = 0;
	}
}
