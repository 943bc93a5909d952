package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardavan.fbzjldtx.ZD.JG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static final int[] LEVEL1 = { 1, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * From a first launch: the ship follows the finger and fires, the level's waves come and are
	 * shot down, and a ship left still loses its three lives to the game-over screen.
	 */
	@Test
	public void shipLeftStillLosesToGameOver() {
		Host h = Levels.play();
		Game g = h.mc().game;
		h.down(240, 600);
		h.move(160, 650);
		h.frames(3);
		assertEquals(160, Player.x, 0.01);
		assertEquals(650, Player.y, 0.01);
		h.up(160, 650);
		assertTrue(g.pzm.count > 0);
		Levels.until(h, 30, 3000);
		assertEquals(0, Game.sm);
		assertTrue(g.isDead);
		assertTrue(Game.score > 0);
	}

	/**
	 * With maxed upgrades the ship, held under the boss, clears level 1: the boss dies, the ship
	 * flies off and the results (31) show a win; shield charges took the hits, not lives.
	 */
	@Test
	public void upgradedShipBeatsTheBossOfLevel1() throws IOException {
		Levels.save(5, 9, 0, new int[] { 9, 9, 9, 6, 6, 9 }, LEVEL1);
		Host h = Levels.play();
		Levels.until(h, 31, 3000);
		assertTrue(h.mc().zb.win);
		assertEquals(3, Game.sm);
		assertTrue(QH.buy[4] < 6);
		assertTrue(Game.score >= 500);
		assertEquals(0, Game.boss_max);
	}

	/** The bomb, shield and skill buttons each spend one of their stock, and none left does nothing. */
	@Test
	public void bombShieldAndSkillSpendTheirStock() throws IOException {
		Levels.save(5, 1, 0, new int[] { 0, 0, 0, 1, 1, 0 }, LEVEL1);
		Host h = Levels.play();
		Player p = h.mc().game.player;
		h.tap(60, 660);
		assertTrue(BS.visible);
		assertEquals(0, QH.buy[3]);
		h.tap(60, 470);
		assertEquals(0, QH.buy[4]);
		assertEquals(120, p.shieldTime);
		h.tap(60, 565);
		assertTrue(p.isBoosting);
		assertEquals(0, Data.sNum);
		h.frames(150);
		assertFalse(BS.visible);
		assertFalse(p.isBoosting);
		h.tap(60, 660);
		h.tap(60, 470);
		h.tap(60, 565);
		assertFalse(BS.visible);
		assertEquals(0, p.shieldTime);
		assertFalse(p.isBoosting);
	}

	/** The laser stops at the enemy it hits, whatever shots come after it in the pool. */
	@Test
	public void laserStopsAtTheEnemyItHits() {
		Host h = Levels.play();
		Game g = h.mc().game;
		g.pzm.reset();
		Player.x = 240;
		Player.y = 600;
		g.nm.create(1, 240, 300, 0, 0, 1);
		// A laser step that reaches y 300 next frame, then two shots far from any enemy.
		g.pzm.create(60, 0, 0, 0, 207, 0, 3);
		g.pzm.create(1, -500, -500, 0, 0, 1);
		g.pzm.create(1, -500, -500, 0, 0, 1);
		g.pzm.updata(g);
		assertEquals(265, JG.md, 0.01);
	}
}
