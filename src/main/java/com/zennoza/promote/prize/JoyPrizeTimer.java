/*
 * Runs a single floating prize badge inside the app's window that starts animating once a
 * countdown ends. getInstance builds the one shared view, whose init reads config strings,
 * inflates the layout and adds it hidden to the WindowManager; show then reveals it once, places
 * it and starts the countdown. The countdown length is kept in SharedPreferences, grows with each
 * resumeTimer call up to maxSecond and drops back to minSecond once a daily deadline passes. A
 * Timer thread polls every 200 ms and posts the animation start to the main looper through
 * handler. destroy tears everything down and clears the singleton so the next getInstance rebuilds
 * it.
 */
package com.zennoza.promote.prize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennoza.utils.JoyCommonTools;

import java.util.Timer;
import java.util.TimerTask;

public class JoyPrizeTimer extends RelativeLayout {
	private static final String TAG = "JoyPrizeTimer";

	/**
	 * Private so only getInstance builds it; context must be set before init, which reads
	 * resources through it.
	 */
	private JoyPrizeTimer(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * The first caller's context builds the instance; later contexts are ignored until destroy
	 * clears mInstance.
	 */
	public static JoyPrizeTimer getInstance(Context context) {
		if (null == mInstance) {
			mInstance = new JoyPrizeTimer(context);
		}
		return mInstance;
	}

	private static JoyPrizeTimer mInstance = null;
	/**
	 * Badge size in dp, multiplied by density for pixels, e.g. 60 at density 3.0 gives 180 px.
	 */
	private final int width = 60;
	private final int height = 66;
	private Context context;
	private WindowManager wm;
	private WindowManager.LayoutParams wmlp;
	private RelativeLayout mainLayout;
	private AnimationDrawable prizeIconBgDrawable;
	private ImageView prizeIcon;
	private ImageView prizeIconTip;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Defaults only; init overwrites min, max and delay from config strings, and midSecond holds
	 * the current countdown length.
	 */
	private int minSecond = 10;
	private int midSecond = 10;
	private int maxSecond = 180;
	private int delaySecond = 20;

	/**
	 * Set by the first show call and not reset in this class, so later show calls on this instance
	 * do nothing.
	 */
	private boolean hasShow;
	/**
	 * Wall-clock millis when the current countdown ends, read by the timer task and the click
	 * handler.
	 */
	private long givePrizeTime;
	private Timer timer;
	private Handler handler;
	private SharedPreferences preferences;
	private final String preferencesFile = "joyfwres_prize";

	private boolean dragable = true;// 是否可以拖动

	private void init() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;
		preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
		handler = new Handler(Looper.getMainLooper());
		// Integer.parseInt throws NumberFormatException if a config string is not a number, which
		// aborts construction.
		minSecond = Integer.parseInt(JoyCommonTools.getResourcesString(context, "joyfwres_prize_min_start_second", "10"));
		maxSecond = Integer.parseInt(JoyCommonTools.getResourcesString(context, "joyfwres_prize_max_start_second", "180"));
		delaySecond = Integer.parseInt(JoyCommonTools.getResourcesString(context, "joyfwres_prize_each_delay_second", "20"));

		mainLayout = (RelativeLayout) inflate(context, JoyCommonTools.getResourcesId(context, "joyfwres_prize_timer", "layout"), null);
		mainLayout.setOnClickListener(clickHandler);
		// Only the exact string "true" enables dragging, and the touch listener is attached only
		// then.
		dragable = JoyCommonTools.getResourcesString(context, "joyfwres_prize_dragable", "true").equals("true");
		if (dragable) {
			mainLayout.setOnTouchListener(touchHandler);
		}
		addView(mainLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		prizeIcon = (ImageView) findViewById(JoyCommonTools.getResourcesId(context, "joyfwres_prize_icon", "id"));
		// The icon's background must be an AnimationDrawable for this cast; it stays stopped until
		// the countdown ends.
		prizeIconBgDrawable = (AnimationDrawable) prizeIcon.getBackground();
		prizeIconBgDrawable.stop();
		prizeIconTip = (ImageView) findViewById(JoyCommonTools.getResourcesId(context, "joyfwres_prize_icon_tip", "id"));
		prizeIconTip.setVisibility(View.GONE);

		// The view joins the app window at once with a dp-scaled size and no key focus, so key
		// input stays with the window behind it; it remains GONE until show.
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wmlp = new WindowManager.LayoutParams();
		wmlp.width = (int) (width * density);
		wmlp.height = (int) (height * density);
		wmlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmlp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		wmlp.format = PixelFormat.RGBA_8888;
		wmlp.gravity = Gravity.LEFT | Gravity.TOP;
		wm.addView(this, wmlp);

		setVisibility(View.GONE);
	}

	/**
	 * Reveals and positions the badge, starts the countdown and, when a network is available,
	 * preloads two pages.
	 */
	public void show(int position) {
		if (hasShow) {
			Log.i(TAG, "has show");
			return;
		}
		hasShow = true;
		setVisibility(View.VISIBLE);
		initPosition(position);
		startTimer();
		if (JoyCommonTools.isNetworkAvaliable(context)) {
			// Each timestamp is reused for up to a day and then renewed, so the preload URL stays
			// the same within that day; a stamp saved 25 h ago is replaced by now.
			long requestTime = preferences.getLong("webview_preload_promote_timestamp", 0);
			if (System.currentTimeMillis() - requestTime > DateUtils.DAY_IN_MILLIS) {
				requestTime = System.currentTimeMillis();
				preferences.edit().putLong("webview_preload_promote_timestamp", requestTime).commit();
			}
			JoyCommonTools.preloadWebpage(context, "http://list.promote.example/promote.html?timestamp=" + requestTime);
			requestTime = preferences.getLong("webview_preload_moregame_timestamp", 0);
			if (System.currentTimeMillis() - requestTime > DateUtils.DAY_IN_MILLIS) {
				requestTime = System.currentTimeMillis();
				preferences.edit().putLong("webview_preload_moregame_timestamp", requestTime).commit();
			}
			JoyCommonTools.preloadWebpage(context, "http://apps.moregames.example/index.html?timestamp=" + requestTime);
		}
	}

	/**
	 * Clearing mInstance at the end makes the next getInstance build a fresh view with a new
	 * context.
	 */
	public void destroy() {
		if (wm != null) {
			wm.removeView(this);
			wm = null;
			wmlp = null;
		}
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		context = null;
		mainLayout = null;
		prizeIcon = null;
		prizeIconTip = null;
		prizeIconBgDrawable = null;
		givePrizeTime = 0;
		dragable = true;
		handler = null;
		preferences = null;
		mInstance = null;
		Log.i(TAG, "Destory complete");
	}

	/**
	 * Resets the badge to idle, picks this round's length, stores its end time and polls it from a
	 * fresh Timer.
	 */
	private void startTimer() {
		prizeIconBgDrawable.stop();
		prizeIconTip.setVisibility(View.GONE);
		// Without a saved grown value, midSecond falls back to minSecond.
		midSecond = preferences.getInt("prize_mid_start_second", minSecond);
		long resumeTimer = preferences.getLong("prize_midstartsecond_resume_time", 0);
		// Once the stored deadline has passed, the saved delay is dropped back to minSecond. The
		// deadline then becomes its old value plus 24 h, or now plus 24 h where that would still
		// be past (as on first use).
		if (System.currentTimeMillis() - resumeTimer > 0) {
			midSecond = minSecond;
			// E.g. a deadline 30 h past becomes now + 24 h, while one 2 h past becomes itself + 24
			// h, i.e. 22 h from now.
			if (resumeTimer + DateUtils.DAY_IN_MILLIS <= System.currentTimeMillis()) {
				resumeTimer = System.currentTimeMillis();
			}
			preferences.edit().putLong("prize_midstartsecond_resume_time", resumeTimer + DateUtils.DAY_IN_MILLIS).commit();
		}
		// midSecond 30 puts the end 30000 ms ahead; the end is also saved under prize_give_time.
		givePrizeTime = System.currentTimeMillis() + midSecond * 1000;
		preferences.edit().putLong("prize_give_time", givePrizeTime).commit();
		// Cancelling the earlier Timer keeps a single polling thread.
		if (null != timer) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// Runs on the Timer thread, so view changes go through handler to the main looper;
				// cancelling first means the post happens once per round.
				if (System.currentTimeMillis() > givePrizeTime) {
					timer.cancel();
					handler.post(new Runnable() {
						@Override
						public void run() {
							prizeIconBgDrawable.start();
							prizeIconTip.setVisibility(View.VISIBLE);
						};
					});
				}
			}
		}, 0, 200);
	}

	/**
	 * Lengthens and restarts the countdown: the first step from minSecond adds delaySecond, later
	 * ones delaySecond + 10, capped at maxSecond. With defaults 10/20/180 this gives 10, 30, 60,
	 * 90 and so on up to 180. startTimer then rereads the saved value unless the daily deadline
	 * has passed.
	 */
	public void resumeTimer() {
		int tmpDelaySecond = midSecond == minSecond ? delaySecond : delaySecond + 10;
		midSecond += tmpDelaySecond;
		midSecond = midSecond > maxSecond ? maxSecond : midSecond;
		preferences.edit().putInt("prize_mid_start_second", midSecond).commit();
		startTimer();
	}

	private View.OnClickListener clickHandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reports the click with the device uuid; t is 0 before the countdown ends and
			// midSecond after it.
			Intent intent = new Intent(context, JoyPrizeTimerActivity.class);
			context.startActivity(intent);
			String url = "http://203.0.113.10:8003/index.php?b=click_window&t=0";
			if (System.currentTimeMillis() > givePrizeTime) {
				url = "http://203.0.113.10:8003/index.php?b=click_window&t=" + midSecond;
			}
			JoyCommonTools.noticeServer(url + "&uuid=" + JoyCommonTools.getUuid(context), "GET");
		}
	};

	/**
	 * 计算坐标点,使View可以拖动
	 */
	private View.OnTouchListener touchHandler = new View.OnTouchListener() {
		float viewX;// 当前的x坐标
		float viewY;// 当前的y坐标
		float viewStartX;// 初始x坐标
		float viewStartY;// 初始y坐标
		int tmp;
		long startTime;
		long endTime;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// getX and getY are relative to the touched view, so each move shifts the window
				// by the finger's offset from its press point.
				viewStartX = event.getX();
				viewStartY = event.getY();
				// 记录触屏的时间
				startTime = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_MOVE:
				viewX = event.getX();
				viewY = event.getY();
				updateViewPosition();
				break;
			case MotionEvent.ACTION_UP:
				// 记录释放时的时间
				endTime = System.currentTimeMillis();
				// 按下超过150毫秒视为拖动,不触发点击
				if (endTime - startTime > 150) {
					return true;// 是拖动
				}
				break;
			}
			// Returning false passes the event on to the view's own handling, which fires the
			// click listener on a short tap.
			return false;// 交给点击事件处理
		}

		/**
		 * 更新当前View的坐标
		 */
		private void updateViewPosition() {
			// Clamps the window's top-left into 0 to screen size minus badge size; at 1080 px wide
			// and density 3, x stays within 0 to 900.
			wmlp.x += (viewX - viewStartX);
			wmlp.y += (viewY - viewStartY);
			if (wmlp.x < 0) {
				wmlp.x = 0;
			}
			if (wmlp.y < 0) {
				wmlp.y = 0;
			}
			tmp = (int) (deviceWidth - width * density);
			if (wmlp.x > tmp) {
				wmlp.x = tmp;
			}
			tmp = (int) (deviceHeight - height * density);
			if (wmlp.y > tmp) {
				wmlp.y = tmp;
			}
			wm.updateViewLayout(JoyPrizeTimer.this, wmlp);
		}
	};

	/**
	 * A config value from 0 to 8 overrides the caller's position; the default "9", any other
	 * number or a non-number (which is logged) keeps it, and a position outside 0 to 8 leaves x
	 * and y unchanged.
	 */
	private void initPosition(int position) {
		try {
			int tmpPosition = Integer.parseInt(JoyCommonTools.getResourcesString(context, "joyfwres_prize_position", "9"));
			if (tmpPosition <= 8 && tmpPosition >= 0) {
				position = tmpPosition;
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception: Config file set position error");
		}
		// xSpace and ySpace are the free pixels beside the badge; e.g. 1080 − 60 × 3 = 900, so a
		// centred badge gets x = 450.
		float xSpace = deviceWidth - width * density;
		float ySpace = deviceHeight - height * density;
		switch (position) {
		case 0:// LEFT_TOP
			wmlp.x = 0;
			wmlp.y = 0;
			break;
		case 1:// CENTER_TOP
			wmlp.x = (int) (xSpace / 2);
			wmlp.y = 0;
			break;
		case 2:// RIGHT_TOP
			wmlp.x = (int) xSpace;
			wmlp.y = 0;
			break;
		case 3:// LEFT_CENTER
			wmlp.x = 0;
			wmlp.y = (int) (ySpace / 2);
			break;
		case 4:// CENTER
			wmlp.x = (int) (xSpace / 2);
			wmlp.y = (int) (ySpace / 2);
			break;
		case 5:// RIGHT_CENTER
			wmlp.x = (int) xSpace;
			wmlp.y = (int) (ySpace / 2);
			break;
		case 6:// LEFT_BOTTOM
			wmlp.x = 0;
			wmlp.y = (int) ySpace;
			break;
		case 7:// CENTER_BOTTOM
			wmlp.x = (int) (xSpace / 2);
			wmlp.y = (int) ySpace;
			break;
		case 8:// RIGHT_BOTTOM
			wmlp.x = (int) xSpace;
			wmlp.y = (int) ySpace;
			break;
		}
		wm.updateViewLayout(this, wmlp);// 刷新显示
	}
}
