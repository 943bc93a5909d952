package com.zennoza.promote.notice;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Every broadcast this receiver gets registers the same instance again for screen-off events, on
 * the context passed in.
 */
public class JoyNoticeReceiver extends BroadcastReceiver {
	private static final String TAG = "JoyNoticeReceiver";
	private Notification noti;
	private String tickerText;
	private String titleText;
	private String contentText;

	@Override
	public void onReceive(Context context, Intent intent) {

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(this, filter);
		Log.e("Joy", "on receive");
	}

}
