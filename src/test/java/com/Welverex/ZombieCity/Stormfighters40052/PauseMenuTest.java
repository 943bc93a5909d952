package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdmobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	/** The pause button (25) and each row: resume, restart, settings and back, main menu. */
	@Test
	public void pauseRowsResumeRestartSettingsAndMenu() throws IOException {
		Levels.save(5, 1, 0, new int[6], PlayTest.LEVEL1);
		Host h = Levels.play();
		MC mc = h.mc();
		pause(h);
		float y = mc.game.bg.scrollY;
		h.frames(10);
		assertEquals(y, mc.game.bg.scrollY, 0);
		h.tap(240, 177);
		h.frames(20);
		assertEquals(20, mc.canvasIndex);
		assertNotEquals(y, mc.game.bg.scrollY, 0);

		Game.score = 99;
		Game.sm = 1;
		pause(h);
		h.tap(240, 257);
		h.frames(20);
		assertEquals(20, mc.canvasIndex);
		assertEquals(0, Game.score);
		assertEquals(3, Game.sm);

		pause(h);
		h.tap(240, 337);
		h.frames(30);
		assertEquals(14, mc.canvasIndex);
		h.tap(100, 750);
		h.frames(30);
		assertEquals(25, mc.canvasIndex);
		assertEquals(1, mc.gm.mode);

		h.tap(240, 417);
		h.frames(20);
		assertEquals(10, mc.canvasIndex);
	}

	/**
	 * Items 5, 3 and 4 bought in the pause menu: the price is paid, item 5 is the skill count and
	 * stays so after the next game reset, a capped item is refused, short coins open the prompt
	 * (11) and buy nothing; the free-coins button adds what the offer wall credited.
	 */
	@Test
	public void itemsBoughtAndFreeCoinsInThePauseMenu() throws IOException {
		Levels.save(5, 2, 1000, new int[] { 0, 0, 0, 5, 0, 2 }, PlayTest.LEVEL1);
		Host h = Levels.play();
		MC mc = h.mc();
		pause(h);
		h.tap(240, 550);
		assertEquals(3, QH.buy[5]);
		assertEquals(3, Data.sNum);
		h.tap(240, 630);
		h.tap(240, 630);
		assertEquals(6, QH.buy[3]);
		h.tap(240, 710);
		assertEquals(1, QH.buy[4]);
		assertEquals(0, Game.jbNum, 0);
		h.tap(240, 550);
		assertEquals(11, mc.canvasIndex);
		assertEquals(3, QH.buy[5]);
		h.frames(10);
		h.tap(240, 400);
		h.frames(10);
		assertEquals(25, mc.canvasIndex);

		((JoyAdmobAdapter) JoyAdAdapter.getSupportAd("gaincoins")).credit(300);
		h.tap(300, 470);
		assertEquals(300, Game.jbNum, 0);

		h.tap(240, 257);
		h.frames(20);
		assertEquals(20, mc.canvasIndex);
		pause(h);
		assertEquals(3, Data.sNum);
		assertEquals(3, QH.buy[5]);
	}

	/** The pause button, then the menu's fade-in to where it takes taps. */
	static void pause(Host h) {
		h.tap(440, 100);
		h.frames(12);
		assertEquals(25, h.mc().canvasIndex);
	}
}
