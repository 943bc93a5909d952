package com.zennoza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class JoyCommonTools {
	private static final String TAG = "JoyCommonTools";
	private static final String preferencesFile = "joyfwres_common";

	/** the app's resource id of that name and type, 0 when there is none */
	public static int getResourcesId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** the string resource of that name, or defaultValue when there is none */
	public static String getResourcesString(Context context, String name, String defaultValue) {
		int id = getResourcesId(context, name, "string");
		if (id == 0) {
			return defaultValue;
		}
		return context.getString(id);
	}

	/** a random UUID, made on the first call and kept */
	public static String getUuid(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
		String uuid = preferences.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			preferences.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	public static boolean isNetworkAvaliable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** loads url into an off-screen WebView so that the cache holds it; call on the UI thread */
	public static void preloadWebpage(Context context, String url) {
		WebView webView = new WebView(context);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.loadUrl(url);
	}

	/**
	 * Sends the request on a background thread. When the system property joy.notice.server is set
	 * (for example http://127.0.0.1:8003), it takes the place of the url's scheme, host and port.
	 */
	public static void noticeServer(final String url, final String method) {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL target = new URL(url);
					String server = System.getProperty("joy.notice.server");
					if (server != null && !server.equals("")) {
						URL base = new URL(server);
						target = new URL(base.getProtocol(), base.getHost(), base.getPort(), target.getFile());
					}
					conn = (HttpURLConnection) target.openConnection();
					conn.setRequestMethod(method);
					Log.i(TAG, "notice " + target + ": " + conn.getResponseCode());
				} catch (Exception e) {
					Log.e(TAG, "Exception: notice " + url + ": " + e.getMessage());
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}
}
