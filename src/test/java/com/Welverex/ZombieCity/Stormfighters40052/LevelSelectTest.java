/*
 * Reaches level select from the menu through player select with a chosen jd, then moves between
 * levels with the arrows or a drag, taps difficulty slots and starts, checking the level and
 * difficulty the game receives. open must run first because it sets the h and sl that the other
 * helpers use.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level select (16): eight levels, the difficulties SeletLevel.jd opens on each, and the start. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	Host h;
	SeletLevel sl;

	/** Opens level select with jd as the saved progress. */
	void open(int... jd) {
		h = new Host().fps(1000).toMenu();
		// jd is set before the taps so the screen opens with it; each of its eight values decides
		// how many difficulties that level opens.
		SeletLevel.jd = jd;
		sl = h.mc().sl;
		h.tap(240, 300);
		h.frames(20);
		h.tap(380, 740);
		h.frames(20);
		assertEquals(16, h.mc().canvasIndex);
	}

	void arrow(float x) {
		h.tap(x, 325);
		h.frames(12);
	}

	void difficulty(int i) {
		// Slot i is tapped at x 110 + 130i, which gives 110, 240 and 370 for slots 0 to 2.
		h.tap(110 + 130 * i, 175);
	}

	void start() {
		h.tap(240, 640);
		h.frames(10);
	}

	@Test
	public void browsePickAndStart() {
		open(2, 0, 0, 0, 0, 0, 0, 0);
		assertEquals(0, sl.currentLevel);
		arrow(450);
		assertEquals(1, sl.currentLevel);
		// Level 2 has jd 0, so no difficulty is selected and start stays on this screen.
		assertEquals(-1, sl.selectedIndex);
		start();
		assertEquals("a locked level cannot start", 16, h.mc().canvasIndex);

		// A drag to the right goes back one level.
		h.down(240, 330);
		h.move(300, 330);
		h.frames(2);
		h.up(300, 330);
		h.frames(10);
		assertEquals(0, sl.currentLevel);
		difficulty(1);
		start();
		assertEquals(17, h.mc().canvasIndex);
		// Game.level is one-based, so currentLevel 0 starts level 1.
		assertEquals(1, Game.level);
		assertEquals(1, Game.nd);
	}

	@Test
	public void jdOpensThatManyDifficulties() {
		open(3, 2, 0, 0, 0, 0, 0, 0);
		assertEquals("the highest open level comes first", 1, sl.currentLevel);
		difficulty(2);
		// jd 2 opens only slots 0 and 1, so tapping slot 2 leaves the selection at 0.
		assertEquals(0, sl.selectedIndex);
		difficulty(1);
		assertEquals(1, sl.selectedIndex);

		arrow(30);
		assertEquals(0, sl.currentLevel);
		assertEquals(0, sl.selectedIndex);
		arrow(30);
		assertEquals("the eight levels wrap around", 7, sl.currentLevel);
		difficulty(0);
		// Level 8 has jd 0, so even slot 0 leaves the selection at -1.
		assertEquals(-1, sl.selectedIndex);

		arrow(450);
		// Back on level 1, jd 3 opens all three slots.
		difficulty(2);
		assertEquals(2, sl.selectedIndex);
		start();
		assertEquals(17, h.mc().canvasIndex);
		assertEquals(1, Game.level);
		assertEquals(2, Game.nd);
	}
}
