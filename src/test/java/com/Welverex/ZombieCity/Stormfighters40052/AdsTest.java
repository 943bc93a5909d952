package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdmobAdapter;
import com.zennoza.unions.mix.JoyAdRation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Interstitials by ad type and banner places; then how an ad type picks its adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@After
	public void release() {
		JoyAdAdapter.releaseAd();
	}

	@Test
	public void startAdAndBannersOnMenuAndInPlay() {
		Host h = new Host().fps(1000);
		h.click("button1");
		h.frames(25);
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals("gamestart", shadowOf(ad).getMessage().toString());
		h.click("button1");
		h.tap(240, 400);
		h.frames(15);
		assertEquals(10, h.mc().canvasIndex);
		assertEquals(Gravity.LEFT | Gravity.TOP, bannerGravity(h));
		// menu start, fighter, level, then the first-time hints of the upgrades to play
		float[][] taps = {{240, 300, 20}, {380, 740, 20}, {240, 640, 40}, {240, 200, 40}, {240, 440, 40}, {240, 640, 50}};
		for (float[] t : taps) {
			h.tap(t[0], t[1]);
			h.frames((int) t[2]);
		}
		assertEquals(20, h.mc().canvasIndex);
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, bannerGravity(h));
	}

	/** the gravity of the one banner laid over the game's view */
	static int bannerGravity(Host h) {
		ViewGroup content = h.mid.get().findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		View banner = content.getChildAt(1);
		return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
	}

	/** A second platform, registered as playhaven (gamemore's ration gives it 30 of 100). */
	static class Other extends JoyAdAdapter {
		Other() {
			addSupportAd(PLATFORM_PLAYHAVEN, this);
		}
		public void showAd(Activity activity, String adType) {
		}
		public View getBannerView(Activity activity) {
			return null;
		}
		public int getProps() {
			return 0;
		}
		public void destoryAd() {
		}
	}

	@Test
	public void adTypeChoosesItsAdapter() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		JoyAdAdapter.initConfig(act);
		assertNull(JoyAdAdapter.getSupportAd("gamestart"));
		JoyAdAdapter admob = new JoyAdmobAdapter();
		// Only admob is registered: gamemore's ration leaves playhaven out.
		for (int i = 0; i < 100; i++) {
			assertSame(admob, JoyAdAdapter.getSupportAd("gamemore"));
		}
		JoyAdAdapter.releaseAd();
		JoyAdAdapter.initConfig(act);
		admob = new JoyAdmobAdapter();
		JoyAdAdapter other = new Other();
		int others = 0;
		for (int i = 0; i < 1000; i++) {
			// a plain platform name
			assertSame(admob, JoyAdAdapter.getSupportAd("gamestart"));
			JoyAdAdapter a = JoyAdAdapter.getSupportAd("gamemore");
			assertTrue(a == admob || a == other);
			others += a == other ? 1 : 0;
		}
		assertTrue(others > 200 && others < 400);
		// a type the settings do not name falls back to one registered adapter, always the same
		JoyAdAdapter d = JoyAdAdapter.getSupportAd("nosuchtype");
		assertNotNull(d);
		for (int i = 0; i < 20; i++) {
			assertSame(d, JoyAdAdapter.getSupportAd("nosuchtype"));
		}
	}

	@Test
	public void rationPicksByWeight() {
		JoyAdRation r = new JoyAdRation();
		assertNull(r.getAd());
		r.addAd("none", 0);
		r.addAd("a", 30);
		r.addAd("zero", 0);
		r.addAd("b", 70);
		int a = 0;
		for (int i = 0; i < 10000; i++) {
			String ad = r.getAd();
			assertTrue(ad.equals("a") || ad.equals("b"));
			a += ad.equals("a") ? 1 : 0;
		}
		assertTrue(a > 2500 && a < 3500);
	}
}
