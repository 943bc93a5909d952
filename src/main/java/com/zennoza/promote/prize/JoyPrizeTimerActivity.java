package com.zennoza.promote.prize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoza.utils.JoyCommonTools;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetJavaScriptEnabled")
public class JoyPrizeTimerActivity extends Activity{
	private static final String TAG = "JoyPrizeTimerActivity";
	private final String preferencesFile = "joyfwres_prize";
	private SharedPreferences preferences;
	private JoyPrizeCallback callback;
	private ImageButton closeButton;
	private LinearLayout getCoinsLayout;
	private LinearLayout getCoinsActiveLayout;
	private LinearLayout giveCoinsNumberLayout;
	private LinearLayout giveCoinsNumberActiveLayout;
	private TextView countDownText;
	private WebView webView;
	private ImageButton moreGameButton;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Countdown timer. startTimer creates a new one on each call, and it cancels itself once the
	 * claim time has passed.
	 */
	private Timer timer1;
	/**
	 * Colour-flash timer, started only when the countdown ends and cancelled by getCoins and
	 * onDestroy.
	 */
	private Timer timer2;
	private Handler handler;
	/**
	 * Coins granted per claim, parsed from a string resource that defaults to "0". Its decimal
	 * digits also select the number drawables.
	 */
	private int giveCoinsNumber;
	/**
	 * Claim time in epoch milliseconds, read from the "prize_give_time" preference and compared
	 * against System.currentTimeMillis().
	 */
	private long giveCoinsTime;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(JoyCommonTools.getResourcesId(this, "joyfwres_prize_timer_activity", "layout"));
		preferences = getSharedPreferences(preferencesFile, MODE_PRIVATE);
		handler = new Handler(Looper.getMainLooper());
		callback = JoyPrizeFrame.getInstance(this).getJoyPrizeCallback();
		// Integer.parseInt throws NumberFormatException if the resource holds anything other than
		// an integer.
		giveCoinsNumber = Integer.parseInt(JoyCommonTools.getResourcesString(this, "joyfwres_prize_give_coins_number", "0"));
		init();
	}
	private void init(){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.density;
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;
		// 初始化关闭按钮
		closeButton = (ImageButton)findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_close_btn", "id"));
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// 获取主内容布局
		RelativeLayout contentLayout = (RelativeLayout) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_content", "id"));
		// 初始化主内容的大小
		int tmpWidth = (int)((deviceWidth>deviceHeight?deviceHeight:deviceWidth) * 0.9f);
		// The panel is 90% of the shorter screen side, so it fits in either orientation; a
		// 1080x1920 screen gives 972 px.
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(tmpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contentLayout.setLayoutParams(contentLayoutParams);
		// 获取领取积分按钮
		getCoinsLayout = (LinearLayout) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_give_coins_btn", "id"));
		// The inactive claim button shows until the countdown finishes, then the timer task hides
		// it and shows the active one.
		getCoinsLayout.setVisibility(View.VISIBLE);
		getCoinsActiveLayout = (LinearLayout) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_give_coins_btn_active", "id"));
		getCoinsActiveLayout.setVisibility(View.GONE);
		// 初始化领取积分按钮监听事件
		getCoinsActiveLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getCoins();
			}
		});
		// 获取领取积分数量
		giveCoinsNumberLayout = (LinearLayout) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_give_coins_num", "id"));
		giveCoinsNumberActiveLayout = (LinearLayout) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_give_coins_num_active", "id"));
		// 初始化积分数
		initCoinsNum();
		// 获取倒计时文本
		countDownText = (TextView) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_count_down", "id"));
		// Must run after countDownText is set, because the first tick fires immediately and writes
		// to it.
		startTimer();
		// 获取WebView
		webView = (WebView) findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_webview", "id"));
		// 设置WebView的跳转事件
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Store links count as a claim: getCoins still checks the claim time, then the
				// link opens outside the app and the click is reported.
				if(url.startsWith("market://")){
					getCoins();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					JoyCommonTools.noticeServer("http://203.0.113.10:8003/index.php?b=click_figure&uuid="+JoyCommonTools.getUuid(JoyPrizeTimerActivity.this), "GET");
				}else{
					view.loadUrl(url);
				}
				// Returning true means the WebView does not load the URL itself; non-market links
				// are loaded explicitly on the line above.
				return true;
			}
		});
		// 设置WebView的设置项
		webView.getSettings().setJavaScriptEnabled(true);
		// Uses any cached copy, even an expired one, before going to the network. The stored
		// timestamp in the query changes the URL, and so the cache entry, when the preference
		// changes.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		long timestamp = preferences.getLong("webview_preload_promote_timestamp", 0);
		String url = "http://list.promote.example/promote.html?timestamp="+timestamp;
		webView.loadUrl(url);
		// 初始化更多游戏按钮
		moreGameButton = (ImageButton)findViewById(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_more_game", "id"));
		moreGameButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Read on each click, so the more-games page URL follows the latest stored
				// timestamp.
				long timestamp = preferences.getLong("webview_preload_moregame_timestamp", 0);
				Intent intent = new Intent(JoyPrizeTimerActivity.this, JoyPrizeMoreGameActivity.class);
				intent.putExtra("webViewUrl", "http://apps.moregame.example/index.html?timestamp="+timestamp);
				startActivity(intent);
				JoyCommonTools.noticeServer("http://203.0.113.10:8003/index.php?b=click_more&uuid="+JoyCommonTools.getUuid(JoyPrizeTimerActivity.this), "GET");
			}
		});
		
	}
	// 领取积分
	private void getCoins(){
		// Does nothing until the claim time has passed, so a click or market link during the
		// countdown grants no coins.
		if(System.currentTimeMillis() > giveCoinsTime){
			if(timer2!=null)timer2.cancel();
			JoyPrizeTimer.getInstance(JoyPrizeTimerActivity.this).resumeTimer();
			getCoinsLayout.setVisibility(View.VISIBLE);
			getCoinsActiveLayout.setVisibility(View.GONE);
			// Re-reads "prize_give_time", so the new countdown depends on what the stored value is
			// after resumeTimer.
			startTimer();
			if(callback!=null)callback.addCoin(giveCoinsNumber);
			JoyCommonTools.noticeServer("http://203.0.113.10:8003/index.php?b=click_obtain&uuid="+JoyCommonTools.getUuid(JoyPrizeTimerActivity.this), "GET");
		}
	}

	// 初始化积分数
	private void initCoinsNum(){
		// Builds one pair of digit images per decimal digit; for 25, "2" and then "5" are each
		// added to both the normal and the active layout.
		String number = giveCoinsNumber+"";
		while(!number.equals("")){
			String tmpStr = number.substring(0,1);
			number = number.substring(1);
			ImageView view = new ImageView(JoyPrizeTimerActivity.this);
			view.setBackgroundResource(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_number_"+tmpStr, "drawable"));
			ImageView viewActive = new ImageView(JoyPrizeTimerActivity.this);
			viewActive.setBackgroundResource(JoyCommonTools.getResourcesId(JoyPrizeTimerActivity.this, "joyfwres_prize_number_"+tmpStr+"_active", "drawable"));
			// Width in dp: 13 for 2, 3, 5 and 7, narrower for 1, and wider for 0, 4, 6, 8 and 9.
			float tmpWidth = 13;
			switch(Integer.valueOf(tmpStr)){
				case 0:
					tmpWidth = 14;
					break;
				case 1:
					tmpWidth = 9;
					break;
				case 4:
				case 6:
					tmpWidth = 13.5f;
					break;
				case 8:
				case 9:
					tmpWidth = 14;
					break;
			}
			
			// Scaled by screen density; at density 2.0 a 13 dp digit becomes 26x32 px.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(density*tmpWidth), (int)(density*16));
			giveCoinsNumberLayout.addView(view, params);
			giveCoinsNumberActiveLayout.addView(viewActive, params);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {   
		boolean handled = false;   
		// Back closes the dialog directly, and other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {   
			handled = true;  
			finish();
		}else {   
			handled = super.onKeyDown(keyCode, event);   
		}   
	   return handled;   
	}
	protected void onDestroy() {
		super.onDestroy();
		// Timers are cancelled first so their tasks stop posting to the handler and views that are
		// cleared below.
		if(timer2!=null)timer2.cancel();
		if(timer1!=null)timer1.cancel();
		if(giveCoinsNumberLayout!=null){
			giveCoinsNumberLayout.removeAllViews();
			giveCoinsNumberLayout = null;
		}
		if(giveCoinsNumberActiveLayout!=null){
			giveCoinsNumberActiveLayout.removeAllViews();
			giveCoinsNumberActiveLayout = null;
		}
		timer2 = null;
		timer1 = null;
		closeButton = null;
		getCoinsLayout = null;
		getCoinsActiveLayout = null;
		countDownText = null;
		if(webView!=null)webView.destroy();
		webView = null;
		moreGameButton = null;
		// Drops pending countdown and flash updates that were posted but have not run yet.
		if(handler!=null)handler.removeCallbacksAndMessages(null);
		handler = null;
		preferences = null;
		callback = null;
		giveCoinsNumber = 0;
		giveCoinsTime = 0;
		Log.i(TAG, "Destory complete");
	}
	private void startTimer(){
		// The default of -1 is already in the past, so without a stored time the first tick shows
		// the claim state.
		giveCoinsTime = preferences.getLong("prize_give_time", -1);
		timer1 = new Timer();
		// Starts at once and repeats every 200 ms on the Timer thread, so the UI changes are
		// posted to the main-thread handler.
		timer1.schedule(new TimerTask() {
			private long showTime;
			private String ms,ss;
			private String setText;
			@Override
			public void run() {
				// setText is a field of the task that the posted Runnable reads later on the main
				// thread.
				showTime = giveCoinsTime - System.currentTimeMillis();
				if(showTime>0){
					// Minutes are taken modulo 60 and padded to two digits, so 125000 ms gives
					// minutes "02" and seconds 125%60=5, shown as "02:05".
					ms = "00"+(showTime/(60*1000))%60;
					ms = ms.substring(ms.length()-2);
					ss = "00"+(showTime/1000)%60;
					ss = ss.substring(ss.length()-2);
					setText = ms+":"+ss;
					handler.post(new Runnable() {
						public void run() {
							countDownText.setText(setText);
							countDownText.setTextColor(Color.parseColor("#db1c02"));
						}
					});
				}else{
					// Stops the countdown so the expiry branch runs once, showing "+N" and the
					// active button.
					timer1.cancel();
					startTextFlash();
					setText = "+" + giveCoinsNumber;
					handler.post(new Runnable() {
						public void run() {
							countDownText.setText(setText);
							getCoinsLayout.setVisibility(View.GONE);
							getCoinsActiveLayout.setVisibility(View.VISIBLE);
						}
					});
				}
			}
		}, 0, 200);
	}
	private void startTextFlash(){
		// colorType is changed only inside the posted Runnable, so it cycles on the main thread
		// through four colours: #db1c02, yellow, red, blue, and back.
		timer2 = new Timer();
		timer2.schedule(new TimerTask() {
			private int colorType = 0;
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						switch(colorType){
						case 0:
							countDownText.setTextColor(Color.parseColor("#db1c02"));
							colorType = 1;
							break;
						case 1:
							countDownText.setTextColor(Color.YELLOW);
							colorType = 2;
							break;
						case 2:
							countDownText.setTextColor(Color.RED);
							colorType = 3;
							break;
						case 3:
							countDownText.setTextColor(Color.BLUE);
							colorType = 0;
							break;
						}
					}
				});
			}
		}, 0, 200);
	}
}
