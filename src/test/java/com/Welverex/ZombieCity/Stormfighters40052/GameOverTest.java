package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	/**
	 * Out of lives (30): continue for 1000 coins, saved, back in play with three lives; the next
	 * time coins are short, so the prompt (11) opens and nothing changes; then quit to the results
	 * (31) of a loss.
	 */
	@Test
	public void continueForCoinsThenQuitToResults() throws Exception {
		Levels.save(5, 0, 1000, new int[6], PlayTest.LEVEL1);
		Host h = Levels.play();
		MC mc = h.mc();
		MC.ran.setSeed(2);
		over(h);
		float coins = Game.jbNum - 1000;
		h.tap(130, 530);
		assertEquals(coins, Game.jbNum, 0);
		assertEquals((int) coins, SaveTest.savedCoins());
		h.frames(15);
		assertEquals(20, mc.canvasIndex);
		assertEquals(3, Game.sm);

		over(h);
		coins = Game.jbNum;
		h.tap(130, 530);
		assertEquals(11, mc.canvasIndex);
		h.frames(10);
		h.tap(240, 400);
		h.frames(10);
		assertEquals(30, mc.canvasIndex);
		assertEquals(coins, Game.jbNum, 0);
		h.tap(400, 220);
		h.frames(10);
		assertEquals(31, mc.canvasIndex);
		assertFalse(mc.zb.win);
	}

	/** The 3000-coin continue also gives three bombs, three shields and a powered-up gun. */
	@Test
	public void bigContinueAddsBombsShieldsAndPower() throws Exception {
		Levels.save(5, 0, 3000, new int[6], PlayTest.LEVEL1);
		Host h = Levels.play();
		MC.ran.setSeed(2);
		over(h);
		float coins = Game.jbNum - 3000;
		h.tap(350, 530);
		assertEquals(coins, Game.jbNum, 0);
		assertEquals(3, QH.buy[3]);
		assertEquals(3, QH.buy[4]);
		h.frames(15);
		assertEquals(20, h.mc().canvasIndex);
		assertEquals(2, Player.hl);
		assertFalse(Over.isTH);
	}

	/** Holds still until the lives run out and the game-over screen takes taps. */
	static void over(Host h) {
		Levels.until(h, 30, 5000);
		h.frames(12);
	}
}
