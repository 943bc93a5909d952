/*
 * The file is loaded on the first getInstance call, and that one instance is kept, so an activity
 * passed later is ignored. A missing or unreadable file is only logged and leaves the table empty;
 * every lookup then returns the empty string.
 */
package com.zennoza.unions.mix;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The SDK's settings file, assets/joyad.properties, read once. */
public class JoyPropertyConfig
{
	private static final String TAG = "JoyPropertyConfig";
	private static final String CONFIG_FILE = "joyad.properties";
	private static JoyPropertyConfig mInstance = null;
	private Properties mProperties = new Properties();
	
	private JoyPropertyConfig(Activity activity)
	{
		try {
			InputStream in = activity.getAssets().open(CONFIG_FILE);
			mProperties.load(in);
			in.close();
		} catch (IOException e) {
			Log.e(TAG, "Exception: " + CONFIG_FILE + " not read: " + e.getMessage());
		}
	}
	
	public static synchronized JoyPropertyConfig getInstance(Activity activity)
	{
		// Synchronized so that two threads cannot both build an instance and read the file twice.
		if (mInstance == null) {
			mInstance = new JoyPropertyConfig(activity);
		}
		return mInstance;
	}
	
	/** the value of key, "" when the file has no such key */
	public String getDefultConf(String key)
	{
		return mProperties.getProperty(key, "");
	}
}
