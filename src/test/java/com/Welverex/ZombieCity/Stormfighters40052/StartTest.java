/*
 * Follows one launch from a save seeded with 4321 coins. The disclaimer dialog is dismissed by its
 * positive button, the first frame stays on canvas 0, and 25 frames in all load the menu art,
 * music, sound pool and save. A second dialog is then dismissed, and a tap moves to canvas 10 with
 * the prize icon shown.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch, disclaimer, logo, intro loading, then a tap opens the menu and the prize icon. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchShowsLogoLoadsIntroAndOpensMenu() throws Exception {
		SaveTest.seed(4321, new int[8][2]);
		Host h = new Host().fps(1000);
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(disclaimer.isShowing());
		assertTrue(h.click("button1"));
		assertFalse(disclaimer.isShowing());

		h.frames(1);
		assertEquals(0, h.mc().canvasIndex);
		assertTrue(h.draws() > 0);
		// A tap during the intro does nothing.
		h.tap(240, 400);
		assertEquals(0, h.mc().canvasIndex);

		h.frames(24);
		assertNotNull(h.mc().menu.bar);
		assertNotNull(h.mc().badgeImages[1]);
		assertTrue(MC.menump.isPlaying());
		assertNotNull(MC.spool);
		// The coins match the seeded file, which shows that the save was read during loading.
		assertEquals(4321, Game.jbNum, 0);
		// A second dialog is up once loading ends, and it is dismissed the same way before the
		// menu takes taps.
		assertTrue(h.click("button1"));

		h.tap(240, 400);
		assertEquals(10, h.mc().canvasIndex);
		boolean icon = false;
		for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
			View t = v.findViewById(R.id.joyfwres_prize_timer);
			icon |= t != null && t.isShown();
		}
		assertTrue(icon);
		h.frames(15);
		assertTrue(h.draws() > 50);
	}
}
