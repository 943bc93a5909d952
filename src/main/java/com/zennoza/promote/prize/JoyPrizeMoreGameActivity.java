/*
 * Finds its layout and both views by resource name at run time through JoyCommonTools rather than
 * through R, so those names must exist in the app's resources. The page is read cache-first, and
 * the close button simply finishes the activity.
 */
package com.zennoza.promote.prize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.zennoza.utils.JoyCommonTools;

/** The "more games" page: a WebView on the intent's webViewUrl and a close button. */
public class JoyPrizeMoreGameActivity extends Activity{
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(JoyCommonTools.getResourcesId(this, "joyfwres_prize_more_game_activity", "layout"));
		WebView webView = (WebView) findViewById(JoyCommonTools.getResourcesId(JoyPrizeMoreGameActivity.this, "joyfwres_prize_more_game_webview", "id"));
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		// Cached copies are used whenever present, even if stale, so a page that
		// JoyCommonTools.preloadWebpage loaded earlier can show without a network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
		ImageButton closeButton = (ImageButton)findViewById(JoyCommonTools.getResourcesId(JoyPrizeMoreGameActivity.this, "joyfwres_prize_more_game_close_btn", "id"));
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
