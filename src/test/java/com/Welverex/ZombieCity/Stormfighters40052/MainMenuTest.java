package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu's buttons, and back on the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/** Taps the menu at (x, y) and runs the press and the fade; returns the screen it leads to. */
	static int press(Host h, float x, float y, int frames) {
		h.tap(x, y);
		h.frames(frames);
		return h.mc().canvasIndex;
	}

	/** The ad the stand-in shows for an ad type: its dialog names the type; closed after. */
	static void assertAd(Host h, String adType) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(adType, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		h.click("button1");
	}

	@Test
	public void menuButtonsLeadToTheirScreens() {
		Host h = new Host().fps(1000).toMenu();
		assertEquals(15, press(h, 240, 300, 30));
		assertEquals(10, press(h, 100, 750, 30));
		assertEquals(10, press(h, 240, 380, 30));
		assertAd(h, "gamescore");
		assertEquals(12, press(h, 240, 460, 30));
		assertEquals(10, press(h, 100, 750, 30));
		assertEquals(35, press(h, 240, 540, 40));
		assertEquals(10, press(h, 100, 750, 30));
		assertEquals(14, press(h, 360, 750, 30));
		assertEquals(10, press(h, 100, 750, 30));
		assertEquals(10, press(h, 240, 620, 30));
		assertAd(h, "gamemore");

		// Exit: the prompt's right half returns to the menu, its left half quits.
		assertEquals(9, press(h, 100, 750, 5));
		assertAd(h, "gameexit");
		assertEquals(10, press(h, 360, 400, 1));
		assertEquals(9, press(h, 100, 750, 5));
		h.click("button1");
		assertFalse(h.mid.get().isFinishing());
		h.tap(100, 400);
		assertTrue(h.mid.get().isFinishing());
	}

	@Test
	public void backOnTheExitPromptQuits() {
		Host h = new Host().fps(1000).toMenu();
		h.back();
		h.frames(5);
		assertEquals(9, h.mc().canvasIndex);
		h.back();
		assertTrue(h.mid.get().isFinishing());
		assertEquals(0, h.mc().menu.timer);
	}
}
