/*
 * Uses a plain Robolectric activity as the host and drives JoyAd4Unity's static calls. init binds
 * the bridge to that activity, banners go into its content view with gravity taken from the
 * position, and the prize icon is placed in its own window. Coins paid through the prize page's
 * callback on a worker thread appear as a toast once the main looper runs.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.zennoza.promote.prize.JoyPrizeFrame;
import com.zennoza.promote.prize.JoyPrizeTimer;
import com.zennoza.unions.JoyAd4Unity;
import com.zennoza.unions.JoyBannerAdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A host activity, as a Unity game's, gets the banner and the prize with a coins toast. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
	@Test
	public void bannerAndPrizeWithCoinsToast() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		JoyAd4Unity.init(host);
		ViewGroup content = host.findViewById(android.R.id.content);
		JoyAd4Unity.showBannerAd(JoyBannerAdPosition.POS_LEFT_BOTTOM);
		// There is exactly one child, because the banner is added into android.R.id.content with
		// FrameLayout gravity matching left-bottom.
		assertEquals(1, content.getChildCount());
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
		// a new position puts a new banner in place of the old one
		View old = content.getChildAt(0);
		JoyAd4Unity.showBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
		assertEquals(1, content.getChildCount());
		assertTrue(old != content.getChildAt(0));
		// The old banner is detached, not just hidden, so showing a banner again does not stack
		// banners in the content view.
		assertNull(old.getParent());
		assertEquals(Gravity.LEFT | Gravity.TOP, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);

		JoyAd4Unity.showPrize(JoyBannerAdPosition.POS_LEFT_BOTTOM);
		// The icon is shown through the main looper, so the looper is idled before the icon is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		JoyPrizeTimer icon = JoyPrizeTimer.getInstance(host);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertTrue(WindowManagerGlobal.getInstance().getWindowViews().contains(icon));
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) icon.getLayoutParams();
		assertEquals(0, at.x);
		// Left-bottom places the icon at x 0 and 66 pixels above the display's bottom edge.
		assertEquals(host.getResources().getDisplayMetrics().heightPixels - 66, at.y);
		// the prize page pays through the bridge's callback, which may be called off the UI thread
		Thread t = new Thread(() -> JoyPrizeFrame.getInstance(host).getJoyPrizeCallback().addCoin(100));
		t.start();
		// join makes sure addCoin has run before the looper is idled, so the toast it posts can be
		// read.
		t.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("+100 COINS", ShadowToast.getTextOfLatestToast());
	}
}
