package com.zennoza.promote.notice;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * The first broadcast this receiver gets registers it for screen-off events, once a process, on
 * the application context.
 */
public class JoyNoticeReceiver extends BroadcastReceiver {
	private static final String TAG = "JoyNoticeReceiver";
	private Notification noti;
	private String tickerText;
	private String titleText;
	private String contentText;
	private static boolean registered;

	@Override
	public void onReceive(Context context, Intent intent) {

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		if (!registered) {
			registered = true;
			context.getApplicationContext().registerReceiver(this, filter);
		}
		Log.e("Joy", "on receive");
	}

}
