/*
 * Drives the upgrade screen with taps at fixed points. The first test follows the hints (canvas 5)
 * through two purchases to the start, which sets Data.jx to 3 and opens canvas 20. The second
 * starts past the hints and checks free coins, each row's price, the cap on item 3's count, and
 * the prompt for too few coins.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.g9e.openGL.WGL;
import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdmobAdapter;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upgrades (17): the first-time hints, buying items, free coins from the offer wall, the start. */
@RunWith(RobolectricTestRunner.class)
public class UpgradesTest {
	Host h;

	/** Taps item i's row. */
	void buy(int i) {
		// Rows 0 to 2 start at y 143 and rows 3 to 5 at y 198, each 66 below the one before. For
		// example, row 2 is at 275 and row 3 at 198 + 198 = 396, a gap of 55 more than between
		// other rows.
		h.tap(150, (i < 3 ? 143 : 198) + 66 * i);
		h.frames(1);
	}

	@Test
	public void hintsBuyTwoItemsThenStart() {
		h = new Host().fps(1000).toMenu();
		Levels.toUpgrades(h);
		// Each of the first two hints pays the 500 coins its item costs.
		assertEquals(5, h.mc().canvasIndex);
		assertEquals(500, (int) Game.jbNum);
		// The hint fades in white: at alpha 200 its colour is 200/255 in every channel, premultiplied.
		float[] colour = new float[4];
		// Wraps the host's GL to catch the last glColor4f call made by renderJM, then restores the
		// plain GL so later frames draw through it.
		WGL.setGl((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> {
			if (m.getName().equals("glColor4f")) {
				for (int i = 0; i < 4; i++) {
					colour[i] = (Float) a[i];
				}
			}
			return m.invoke(h.gl, a);
		}));
		h.mc().jx.renderJM(200);
		WGL.setGl(h.gl);
		assertArrayEquals(new float[] { 200 / 255f, 200 / 255f, 200 / 255f, 200 / 255f }, colour, 0.01f);
		h.tap(240, 200);
		h.frames(40);
		assertEquals(5, h.mc().canvasIndex);
		h.tap(240, 440);
		h.frames(40);
		assertEquals(1, QH.buy[1]);
		assertEquals(1, QH.buy[4]);
		assertEquals(0, (int) Game.jbNum);
		h.tap(240, 640);
		h.frames(30);
		assertEquals(3, Data.jx);
		assertEquals(20, h.mc().canvasIndex);
	}

	@Test
	public void pricesCapsFreeCoinsAndRefusal() {
		h = new Host().fps(1000).toMenu();
		Data.jx = 3;
		Levels.toUpgrades(h);
		assertEquals(17, h.mc().canvasIndex);

		// With nothing credited, this tap leaves the coins at 0. After the adapter credits 3000,
		// the same tap pays the 3000 in.
		h.tap(350, 560);
		assertEquals("nothing credited, nothing paid", 0, (int) Game.jbNum);
		((JoyAdmobAdapter) JoyAdAdapter.getSupportAd("gaincoins")).credit(3000);
		h.tap(350, 560);
		assertEquals(3000, (int) Game.jbNum);

		int[] paid = new int[6];
		for (int i = 0; i < 6; i++) {
			int before = (int) Game.jbNum;
			buy(i);
			paid[i] = before - (int) Game.jbNum;
		}
		assertArrayEquals(new int[] { 500, 500, 600, 200, 500, 300 }, paid);
		assertArrayEquals(new int[] { 1, 1, 1, 4, 1, 4 }, QH.buy);
		// sNum ends at 4, equal to QH.buy[3] here.
		assertEquals(4, Data.sNum);

		buy(3);
		buy(3);
		assertEquals(6, QH.buy[3]);
		Game.jbNum = 1000;
		buy(3);
		assertEquals("item 4 stops at 6", 6, QH.buy[3]);
		assertEquals(1000, (int) Game.jbNum);
		assertEquals(17, h.mc().canvasIndex);

		Game.jbNum = 499;
		buy(0);
		assertEquals("too few coins: the prompt", 11, h.mc().canvasIndex);
		assertEquals(1, QH.buy[0]);
		assertEquals(499, (int) Game.jbNum);
		h.frames(6);
		h.tap(240, 400);
		h.frames(6);
		assertEquals(17, h.mc().canvasIndex);
		// Data.isBuy is static and would carry into later tests, so it is set back to true.
		Data.isBuy = false;
		buy(0);
		assertEquals("no prompt without isBuy", 17, h.mc().canvasIndex);
		assertEquals(1, QH.buy[0]);
		Data.isBuy = true;
	}
}
