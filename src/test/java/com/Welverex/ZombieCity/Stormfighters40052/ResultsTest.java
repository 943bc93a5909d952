package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.g9e.openGL.W;
import com.gardavan.fbzjldtx.NPC.ZL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	/**
	 * After a won level 1 the results (31) roll the stars and pay the reward, level 2 is unlocked
	 * and saved, and "next" opens player select (15), which draws, then level select on level 2.
	 */
	@Test
	public void winPaysUnlocksAndNextOpensPlayerSelect() throws IOException {
		Levels.save(5, 9, 0, new int[] { 9, 9, 9, 6, 6, 9 }, PlayTest.LEVEL1);
		Host h = Levels.play();
		MC mc = h.mc();
		MC.ran.setSeed(1);
		Levels.until(h, 31, 3000);
		float coins = Game.jbNum;
		h.frames(60);
		ZB zb = mc.zb;
		assertEquals(1, zb.state);
		assertTrue(zb.starCount > 0);
		assertTrue(zb.stats[3] >= 10 && zb.stats[3] <= zb.starCount * 50 + 50);
		assertEquals(coins + zb.stats[3], Game.jbNum, 0);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0, 0, 0 }, SeletLevel.jd);
		SeletLevel.jd[1] = 0;
		Data.load();
		assertEquals(1, SeletLevel.jd[1]);

		h.tap(360, 750);
		h.frames(20);
		assertEquals(15, mc.canvasIndex);
		assertEquals(2, Game.level);
		// The level's art is freed, the enemies and their shot groups with it.
		assertFalse(W.ImSetMgr.isHave("nzd1"));
		assertFalse(W.ImSetMgr.isHave("nzd11"));
		assertFalse(W.ImSetMgr.isHave("npc1"));
		assertTrue(h.draws() > 0);
		h.tap(380, 740);
		h.frames(20);
		assertEquals(16, mc.canvasIndex);
		assertEquals(1, mc.sl.currentLevel);
	}

	/** After a loss nothing is paid or unlocked, and the left button ranks the score (35). */
	@Test
	public void lossPaysNothingAndGoesToTheLeaderboard() throws IOException {
		Levels.save(5, 0, 0, new int[6], PlayTest.LEVEL1);
		Host h = Levels.play();
		MC mc = h.mc();
		MC.ran.setSeed(2);
		Levels.until(h, 30, 5000);
		h.frames(12);
		h.tap(400, 220);
		h.frames(10);
		float coins = Game.jbNum;
		h.frames(20);
		assertEquals(31, mc.canvasIndex);
		assertEquals(0, mc.zb.stats[3]);
		assertEquals(coins, Game.jbNum, 0);
		assertArrayEquals(PlayTest.LEVEL1, SeletLevel.jd);
		h.tap(120, 750);
		h.frames(20);
		assertEquals(35, mc.canvasIndex);
		assertTrue(Game.score > 0);
		assertEquals(Game.score, PH.ph[0][1]);
	}

	/**
	 * ZB's rules: a star each for every enemy downed, no life lost and a bomb or shield used; a
	 * reward from 10 up to 50 more a star; only the next level's entry rises, by one, up to the
	 * difficulty won plus one (level 7 also raises level 1's); a loss pays and unlocks nothing;
	 * items 0, 1, 2 and 5 are used up by one each game; retry after a loss opens the upgrades.
	 */
	@Test
	public void starsRewardAndUnlocking() {
		Host h = new Host().fps(1000).toMenu();
		MC mc = h.mc();
		MC.ran.setSeed(3);
		ZB zb = mc.zb;
		ZL.NUM = 8;
		SeletLevel.jd = new int[] { 1, 0, 0, 0, 0, 0, 0, 0 };
		QH.buy = new int[] { 1, 1, 1, 1, 1, 1 };
		Game.jbNum = 100;

		end(mc, true, 1, 0, 8, false, true);
		assertEquals(3, zb.starCount);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0, 0, 0 }, SeletLevel.jd);
		assertTrue(zb.stats[3] >= 10 && zb.stats[3] <= 200);
		assertEquals(100 + zb.stats[3], Game.jbNum, 0);
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 0 }, QH.buy);

		end(mc, true, 1, 0, 7, true, false);
		assertEquals(0, zb.starCount);
		assertTrue(zb.stats[3] >= 10 && zb.stats[3] <= 50);
		assertEquals(1, SeletLevel.jd[1]);

		SeletLevel.jd = new int[] { 2, 2, 1, 0, 0, 0, 0, 0 };
		end(mc, true, 3, 1, 7, false, false);
		assertEquals(1, zb.starCount);
		assertArrayEquals(new int[] { 2, 2, 1, 1, 0, 0, 0, 0 }, SeletLevel.jd);

		SeletLevel.jd = new int[] { 1, 1, 1, 1, 1, 1, 1, 0 };
		end(mc, true, 7, 0, 8, true, false);
		assertArrayEquals(new int[] { 2, 1, 1, 1, 1, 1, 1, 1 }, SeletLevel.jd);

		float coins = Game.jbNum;
		Game.score = 50;
		end(mc, false, 2, 0, 8, false, true);
		assertFalse(zb.win);
		assertEquals(0, zb.stats[3]);
		assertEquals(coins, Game.jbNum, 0);
		assertArrayEquals(new int[] { 2, 1, 1, 1, 1, 1, 1, 1 }, SeletLevel.jd);
		zb.touchDown(360, 750);
		for (int i = 0; i < 10; i++) {
			zb.upData();
		}
		assertEquals(17, mc.canvasIndex);
		assertEquals(0, Game.score);
		assertEquals(2, Game.level);
	}

	/** Ends a game with that outcome and runs the results to where they take taps. */
	static void end(MC mc, boolean win, int level, int nd, int downed, boolean dead, boolean fang) {
		Game.level = level;
		Game.nd = nd;
		mc.game.b_npc = downed;
		mc.game.isDead = dead;
		mc.game.isFang = fang;
		mc.zb.reset(win);
		for (int i = 0; i < 60 && mc.zb.state != 1; i++) {
			mc.zb.upData();
		}
		assertEquals(1, mc.zb.state);
	}
}
