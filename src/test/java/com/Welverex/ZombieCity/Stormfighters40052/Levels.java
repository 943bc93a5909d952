package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;

/** The tests' way into play, and saved progress written before a launch. */
final class Levels {
	/** Writes a save before a launch: no fighter bought and an empty leaderboard. */
	static void save(int jx, int sNum, int coins, int[] buy, int[] jd) throws IOException {
		Files.write(SaveTest.file().toPath(), SaveTest.bytes(jx, 0, true, sNum, coins, buy, jd, new boolean[3], new int[8][2]));
	}

	/**
	 * Launches and goes menu, fighter 1, the highest unlocked level, the upgrades (tapping through
	 * the first-time hints) and its start, to play (20).
	 */
	static Host play() {
		Host h = new Host().fps(1000);
		// The whole way in draws from one sequence, so a game plays the same every run.
		MC.ran.setSeed(1);
		toUpgrades(h.toMenu());
		hints(h);
		if (h.mc().canvasIndex == 17) {
			h.tap(240, 640);
		}
		// The upgrades fade out, then the ship flies in.
		h.frames(40);
		assertEquals(20, h.mc().canvasIndex);
		return h;
	}

	/** From the menu with fighter 1 and the highest unlocked level to the upgrades (17). */
	static void toUpgrades(Host h) {
		h.tap(240, 300);
		h.frames(20);
		h.tap(380, 740);
		h.frames(20);
		h.tap(240, 640);
		h.frames(40);
	}

	/** Taps each hint (5) on its ring until the hints end. */
	static void hints(Host h) {
		while (h.mc().canvasIndex == 5) {
			h.tap(h.mc().jx.x, h.mc().jx.y);
			h.frames(30);
		}
	}

	/** Draws frames until the screen shows, tapping through hints; fails after max frames. */
	static void until(Host h, int screen, int max) {
		for (int i = 0; i < max && h.mc().canvasIndex != screen; i++) {
			hints(h);
			h.frames(1);
		}
		assertEquals(screen, h.mc().canvasIndex);
	}
}
