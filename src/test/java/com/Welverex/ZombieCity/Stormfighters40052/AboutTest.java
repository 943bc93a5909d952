/*
 * Seeds 40 coins, opens About from the menu, credits 120 coins to the adapter behind gaincoins,
 * and taps free coins.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;

import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdmobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** About's free coins pay what the offer wall credited, and back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	@Test
	public void freeCoinsAndBack() throws Exception {
		SaveTest.seed(40, new int[8][2]);
		Host h = new Host().fps(1000).toMenu();
		h.tap(240, 460);
		h.frames(30);
		assertEquals(12, h.mc().canvasIndex);

		((JoyAdmobAdapter) JoyAdAdapter.getSupportAd("gaincoins")).credit(120);
		h.tap(240, 530);
		// 40 seeded plus 120 credited gives 160, both in memory and in the save.
		assertEquals(160, Game.jbNum, 0);
		assertEquals(160, SaveTest.savedCoins());

		h.tap(100, 750);
		h.frames(30);
		assertEquals(10, h.mc().canvasIndex);
		// Going back to the menu leaves the total at 160.
		assertEquals(160, Game.jbNum, 0);
	}
}
