package com.zennoza.promote.prize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the prize's position and callback for the floating icon and its prize page. Only the
 * first caller's context is used.
 */
public class JoyPrizeFrame {
	private static JoyPrizeFrame mInstance = null;
	Context context;
	JoyPrizeTimer prizeTimer;
	private JoyPrizeCallback callback;
	int position;
	private Handler handler;

	private JoyPrizeFrame(Context context) {
		this.context = context;
		handler = new Handler(Looper.getMainLooper());
	}

	public static synchronized JoyPrizeFrame getInstance(Context context) {
		if (null == mInstance) {
			mInstance = new JoyPrizeFrame(context);
		}
		return mInstance;
	}

	public void setPrize(int position, JoyPrizeCallback callback) {
		this.position = position;
		this.callback = callback;
	}

	public JoyPrizeCallback getJoyPrizeCallback() {
		return callback;
	}

	/** shows the floating icon on the UI thread */
	public void show() {
		handler.post(new JoyPrizeFrameRunnable(this));
	}
}
