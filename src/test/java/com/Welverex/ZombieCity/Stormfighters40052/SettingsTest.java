/*
 * Drives the settings screen (canvas 14) with taps at fixed screen points on a host already at the
 * menu. After each tap it checks the static sound and hand flags, whether the menu music is
 * playing, and the help mode, and finally it returns to the menu (canvas 10).
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: sound off and on, left or right hand layout, help, back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void soundHandAndHelp() {
		Host h = new Host().fps(1000).toMenu();
		Seting s = h.mc().seting;
		// This point opens settings from the menu, and the 30 frames let the screen change finish.
		h.tap(360, 750);
		h.frames(30);
		assertEquals(14, h.mc().canvasIndex);

		assertTrue(MC.menump.isPlaying());
		h.tap(290, 500);
		assertFalse(MC.isSound);
		assertFalse(MC.menump.isPlaying());
		h.tap(190, 500);
		assertTrue(MC.isSound);
		assertTrue(MC.menump.isPlaying());

		// The starting hand depends on earlier state, so the test checks that two toggles bring it
		// back rather than asserting a fixed side.
		boolean right = Seting.isYou;
		h.tap(240, 380);
		assertEquals(!right, Seting.isYou);
		h.tap(240, 380);
		assertEquals(right, Seting.isYou);

		h.tap(240, 600);
		h.frames(10);
		assertEquals(3, s.mode);
		assertNotNull(s.helpImage);
		// Help closes only from its lower left corner.
		h.tap(400, 750);
		h.frames(10);
		assertEquals(3, s.mode);
		h.tap(100, 750);
		h.frames(10);
		assertEquals(1, s.mode);
		assertNull(s.helpImage);

		h.tap(100, 750);
		h.frames(30);
		assertEquals(10, h.mc().canvasIndex);
	}
}
