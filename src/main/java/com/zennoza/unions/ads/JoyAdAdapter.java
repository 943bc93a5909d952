/*
 * Keeps a static, process-wide registry of ad adapters and picks one for each requested ad type.
 * initConfig must run first: it stores the activity, records the app's requested permissions and
 * loads platform keys from the property config. Adapters join the registry through addSupportAd.
 * getSupportAd turns an ad type into a cached JoyAdRation from the property config, then returns
 * the matching adapter or falls back to any registered one. releaseAd destroys and nulls all this
 * shared state, so setup and registration must be repeated before reuse.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zennoza.unions.mix.JoyAdCfgElement;
import com.zennoza.unions.mix.JoyAdRation;
import com.zennoza.unions.mix.JoyPropertyConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JoyAdAdapter implements IJoyAd
{
	private static final String TAG = "JoyAdAdapter";
	/**
	 * Set by initConfig and cleared by releaseAd; every property-config lookup in this class reads
	 * it.
	 */
	private static Activity activity;
	protected static ArrayList<String> mPermissions			= null;
	protected static HashMap<String, JoyAdCfgElement> mCfgSetAdKey		= null;
	private static HashMap<String, JoyAdAdapter> mSupportAd		= null;
	private static HashMap<String, JoyAdRation> mCfgSetAdType	= null;
	
	/* placement ad platform */
	protected static final String PLATFORM_ADMOB		= "admob";
	protected static final String PLATFORM_SPRINKLE		= "sprinkle";
	protected static final String PLATFORM_PLAYHAVEN	= "playhaven";
	
	/** initialize permissions and ad config */
	public static void initConfig(Activity act)
	{
		activity = act;
		getPermissionInfos();
		loadCfgFromPro();
	}
	
	/** get current app's all permissions */
	private static void getPermissionInfos()
	{
		// The list is reused rather than replaced, so calling initConfig twice without releaseAd
		// appends the same permissions again.
		if (mPermissions == null) {
			mPermissions = new ArrayList<String>();
		}
		
		String[] allPermission = null;
		PackageInfo pInfo;
		PackageManager pm = activity.getPackageManager();
		try {
			pInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			allPermission = pInfo.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Exception: the name of 'PackageManager.GET_PERMISSIONS' not found");
		}// end catch
		
		// Stays null when the package lookup fails or the app requests no permissions.
		if (allPermission != null) {
			Log.i(TAG, "Current app uses-permissions: ");
			for (String per : allPermission) {
				mPermissions.add(per);
				Log.i(TAG, per);
			}
		} else {
			Log.e(TAG, "Uses-Permission is null");
		}// end if
	}
	
	/** load ad config data from property file */
	private static void loadCfgFromPro()
	{
		if (mCfgSetAdKey == null) {
			mCfgSetAdKey = new HashMap<String, JoyAdCfgElement>();
		}
		
		/* 定义Admob */
		JoyAdCfgElement tmpCfg = new JoyAdCfgElement();
		// Only the admob and playhaven platforms get key entries here; sprinkle has none.
		tmpCfg.appId = JoyPropertyConfig.getInstance(activity).getDefultConf("admob_appid");
		mCfgSetAdKey.put(PLATFORM_ADMOB, tmpCfg);
		
		/* 定义playhaven */
		JoyAdCfgElement tmpCfg1 = new JoyAdCfgElement();
		tmpCfg1.appToken = JoyPropertyConfig.getInstance(activity).getDefultConf("playhaven_token");
		tmpCfg1.appSecret = JoyPropertyConfig.getInstance(activity).getDefultConf("playhaven_secret");
		tmpCfg1.placement = JoyPropertyConfig.getInstance(activity).getDefultConf("playhaven_placement");
		mCfgSetAdKey.put(PLATFORM_PLAYHAVEN, tmpCfg1);
	}
	
	/** add ad into SupportAd map */
	protected static void addSupportAd(String adName, JoyAdAdapter adapter)
	{
		if (mSupportAd == null) {
			mSupportAd = new HashMap<String, JoyAdAdapter>();
		}
		mSupportAd.put(adName, adapter);
	}
	
	/** convert ad from config file to object, and return the ad object      */
	/** if config file has no the ad that client want, will return default ad */
	public static JoyAdAdapter getSupportAd(String adType)
	{
		JoyAdAdapter adapter = null;
		if (mSupportAd == null) {
			return adapter;
		}// end if
		
		/* if not find the adtype, will create a random range */
		if (mCfgSetAdType == null) {
			mCfgSetAdType = new HashMap<String, JoyAdRation>();
		}
		
		// Each ad type is resolved once and cached, including a null result, so later calls skip
		// the config lookup until releaseAd clears the cache.
		if (!mCfgSetAdType.containsKey(adType)) {
			/* convert client adType into supported adType */
			JoyAdRation adRation = new JoyAdRation();
			String tmpAdType = JoyPropertyConfig.getInstance(activity).getDefultConf(adType);
			// A value starting with a brace is read as a JSON map of platform to weight, such as
			// {"admob":"70","playhaven":"30"}; any other value is taken as one platform name with
			// weight 100. Platforms not registered are skipped, and a non-numeric weight makes
			// parseInt throw NumberFormatException, which this catch does not handle.
			if (tmpAdType.startsWith("{")) {
				JSONObject json;
				try {
					json = new JSONObject(tmpAdType);
					Iterator<String> iterator = json.keys();
					while (iterator.hasNext()) {
						String tmpKey = iterator.next();
						if (mSupportAd.containsKey(tmpKey)) {
							adRation.addAd(tmpKey, Integer.parseInt(json.getString(tmpKey)));
						}
					}// end while
				} catch (JSONException e) {
					Log.e(TAG, "Exception: " + e.getMessage());
				}// end try-catch
			} else {
				if (mSupportAd.containsKey(tmpAdType)) {
					adRation = new JoyAdRation(tmpAdType, 100);
				}// end if
			}
			// No registered platform matched, so a null entry is cached and later calls fall back
			// to the default ad.
			if (adRation.getAd() == null) {
				adRation = null;
			}
			mCfgSetAdType.put(adType, adRation);
		}
		
		/* convert client adType into supported adType */
		JoyAdRation tmpAdRation = mCfgSetAdType.get(adType);
		if (tmpAdRation == null ) {
			adapter = getDefaultAd();
		} else {
			// The ration's getAd decides which platform key is used; a key with no adapter yields
			// null.
			adapter = mSupportAd.get(tmpAdRation.getAd());
		}
		
		return adapter;
	}
	
	/** get default ad */
	private static JoyAdAdapter getDefaultAd()
	{
		JoyAdAdapter adAdapter = null;
		if (mSupportAd == null) {
			return adAdapter;
		}
		
		// HashMap iteration order is unspecified, so the default is whichever key comes first, not
		// the first one registered.
		Iterator<String> iterator = mSupportAd.keySet().iterator();
		if (iterator.hasNext()) {
			String tmpKey = iterator.next();
			adAdapter = mSupportAd.get(tmpKey);
		}
		
		return adAdapter;
	}
	
	/** release resources */
	public static void releaseAd()
	{
		/* clear permissions */
		if (mPermissions != null) {
			mPermissions.clear();
			mPermissions = null;
			Log.i(TAG, "release permissions");
		}// end if
		
		/* clear ad */
		if (mSupportAd != null) {
			Iterator<String> iterator = mSupportAd.keySet().iterator();
			while (iterator.hasNext()) {
				String tmpKey = iterator.next();
				JoyAdAdapter adAdapter = mSupportAd.get(tmpKey);
				// Each adapter is destroyed before the map is cleared, so no adapter stays
				// registered after release.
				adAdapter.destoryAd();
			}// end while
			mSupportAd.clear();
			mSupportAd = null;
			Log.i(TAG, "release support ad");
		}// end if
		
		/* clear config set */
		if (mCfgSetAdKey != null) {
			Iterator<String> iterator = mCfgSetAdKey.keySet().iterator();
			while (iterator.hasNext()) {
				String tmpKey = iterator.next();
				JoyAdCfgElement element = mCfgSetAdKey.get(tmpKey);
				element.destoryAd();
			}
			mCfgSetAdKey.clear();
			mCfgSetAdKey = null;
			Log.i(TAG, "release config set ad key");
		}
		
		/* clear config set 2 */
		if (mCfgSetAdType != null) {
			Iterator<String> iterator = mCfgSetAdType.keySet().iterator();
			while (iterator.hasNext()) {
				String tmpKey = iterator.next();
				JoyAdRation ration = mCfgSetAdType.get(tmpKey);
				// Null entries cached for ad types that resolved to nothing are skipped.
				if (ration != null) {
					ration.destoryAd();
				}
			}
			mCfgSetAdType.clear();
			mCfgSetAdType = null;
			Log.i(TAG, "release config set ad type");
		}
		
		// After this, getSupportAd returns null until adapters are registered again, because
		// mSupportAd is null.
		activity = null;
	}
	
	/** check supported ads again */
	public static boolean haveSupportAd()
	{
		boolean bRet = false;
		// True exactly when at least one adapter is registered.
		JoyAdAdapter adAdapter = getDefaultAd();
		if (adAdapter != null) {
			bRet = true;
		}
		
		return bRet;
	}
}
