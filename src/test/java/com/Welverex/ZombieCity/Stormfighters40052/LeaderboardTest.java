package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.FileInputStream;

/** A finished game's score is ranked among the eight rows and saved; PH's ranking rules. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	static int[][] rows(int... scores) {
		int[][] ph = new int[8][2];
		for (int i = 0; i < scores.length; i++) {
			ph[i] = new int[] { i % 4, scores[i] };
		}
		return ph;
	}

	static int[][] saved() throws Exception {
		int[][] ph = new int[8][2];
		try (DataInputStream in = new DataInputStream(new FileInputStream(SaveTest.file()))) {
			in.skipBytes(76);
			for (int[] row : ph) {
				row[0] = in.readInt();
				row[1] = in.readInt();
			}
		}
		return ph;
	}

	@Test
	public void lostGamesScoreIsRankedAndSaved() throws Exception {
		SaveTest.seed(0, rows(90000, 50000, 6, 5, 4, 3, 2, 1));
		Host h = Levels.play();
		// Left alone, the ship is shot down; from game over, quit to the results and on to the board.
		Levels.until(h, 30, 5000);
		h.frames(15);
		h.tap(400, 220);
		h.frames(30);
		assertEquals(31, h.mc().canvasIndex);
		h.tap(100, 750);
		h.frames(15);
		assertEquals(35, h.mc().canvasIndex);

		int score = Game.score;
		assertTrue("score " + score, score > 6 && score < 50000);
		int[][] want = rows(90000, 50000, score, 6, 5, 4, 3, 2);
		want[2][0] = 0;
		for (int i = 3; i < 8; i++) {
			want[i][0] = (i - 1) % 4;
		}
		assertArrayEquals(want, PH.ph);
		assertEquals(2, h.mc().ph.id);
		assertArrayEquals(want, saved());
		h.frames(40);
		h.tap(100, 750);
		h.frames(30);
		assertEquals(10, h.mc().canvasIndex);
	}

	@Test
	public void rankingRules() throws Exception {
		Host h = new Host().fps(1000).toMenu();
		PH ph = h.mc().ph;
		Player.id = 4;
		PH.ph = rows(500, 300, 100);
		// A tie goes above the row it equals; the rows below move down.
		ph.reset(300);
		assertEquals(1, ph.id);
		assertArrayEquals(new int[][] { { 0, 500 }, { 3, 300 }, { 1, 300 }, { 2, 100 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
				{ 0, 0 } }, PH.ph);
		// Nothing or less enters no row, even an empty one.
		ph.reset(0);
		ph.reset(-5);
		assertEquals(-1, ph.id);
		assertEquals(0, PH.ph[4][1]);
		// A full board: a score below every row stays out, a top score drops the last row.
		PH.ph = rows(80, 70, 60, 50, 40, 30, 20, 10);
		assertEquals(-1, ph.getMC(9));
		ph.reset(9);
		assertEquals(-1, ph.id);
		assertArrayEquals(rows(80, 70, 60, 50, 40, 30, 20, 10), PH.ph);
		assertEquals(0, ph.getMC(81));
		ph.reset(81);
		assertEquals(0, ph.id);
		assertArrayEquals(new int[] { 3, 81 }, PH.ph[0]);
		assertArrayEquals(new int[] { 2, 20 }, PH.ph[7]);
		assertArrayEquals(PH.ph, saved());
	}
}
