/*
 * Reaches player select from the menu with every fighter locked, then browses with arrows and
 * drags and buys fighters with Game.jbNum coins. The tests check that a purchase is saved, that a
 * buy is refused when coins are short, and that a fighter is not charged twice. SeletPlayer.have
 * is indexed one below playerIndex because fighter 1 is never sold, and Player.id is one above
 * playerIndex.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Player select (15): browsing the four fighters, unlocking them with coins, and the start. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSelectTest {
	Host h;
	SeletPlayer sp;

	void open() {
		h = new Host().fps(1000).toMenu();
		sp = h.mc().sp;
		// have is static, so it is cleared here so that each test starts with no fighter bought.
		Arrays.fill(SeletPlayer.have, false);
		h.tap(240, 300);
		h.frames(20);
		assertEquals(15, h.mc().canvasIndex);
	}

	void arrow(float x) {
		h.tap(x, 540);
		h.frames(12);
	}

	void buy() {
		h.tap(240, 665);
		h.frames(1);
	}

	@Test
	public void browseUnlockAndStart() {
		open();
		arrow(430);
		arrow(430);
		assertEquals(2, sp.playerIndex);
		// A drag to the right brings in the previous fighter.
		h.down(240, 560);
		h.move(300, 560);
		h.frames(2);
		h.up(300, 560);
		h.frames(10);
		assertEquals(1, sp.playerIndex);
		assertEquals(2, Player.id);

		// Fighter 2 costs 5000. At 4999 coins the shortage prompt (11) opens and nothing is paid,
		// and at 5250 the buy leaves 250.
		Game.jbNum = 4999;
		buy();
		assertEquals(11, h.mc().canvasIndex);
		assertEquals(4999, (int) Game.jbNum);
		assertFalse(SeletPlayer.have[0]);
		h.frames(6);
		h.tap(240, 400);
		h.frames(6);
		assertEquals(15, h.mc().canvasIndex);

		Game.jbNum = 5250;
		buy();
		assertEquals(250, (int) Game.jbNum);
		assertTrue(SeletPlayer.have[0]);
		// Both have and coins are wiped in memory, then Data.load restores them, which shows the
		// purchase was written to the save.
		SeletPlayer.have[0] = false;
		Game.jbNum = 0;
		Data.load();
		assertTrue(SeletPlayer.have[0]);
		assertEquals(250, (int) Game.jbNum);

		// Start moves on to level select (16) with the chosen fighter.
		h.tap(380, 740);
		h.frames(5);
		assertEquals(16, h.mc().canvasIndex);
		assertEquals(2, Player.id);
	}

	@Test
	public void eachFighterHasItsPriceAndIsPaidOnce() {
		open();
		Game.jbNum = 45000;
		buy();
		assertEquals("fighter 1 is never sold", 45000, (int) Game.jbNum);
		assertEquals(15, h.mc().canvasIndex);

		arrow(50);
		// The arrow at x 50 goes back one fighter, and from fighter 1 it wraps to playerIndex 3.
		assertEquals(3, sp.playerIndex);
		h.tap(380, 740);
		h.frames(5);
		assertEquals("a locked fighter cannot start", 15, h.mc().canvasIndex);
		buy();
		// Fighter 4 costs 30000, and 45000 - 30000 = 15000.
		assertEquals(15000, (int) Game.jbNum);
		assertTrue(SeletPlayer.have[2]);
		buy();
		assertEquals("an owned fighter is not charged again", 15000, (int) Game.jbNum);
		assertEquals(15, h.mc().canvasIndex);

		arrow(50);
		buy();
		// Fighter 3 costs 15000 and spends the last coins, while fighter 2 stays unbought.
		assertEquals(0, (int) Game.jbNum);
		assertTrue(SeletPlayer.have[1]);
		assertFalse(SeletPlayer.have[0]);
		h.tap(380, 740);
		h.frames(5);
		assertEquals(16, h.mc().canvasIndex);
		assertEquals(3, Player.id);
	}
}
