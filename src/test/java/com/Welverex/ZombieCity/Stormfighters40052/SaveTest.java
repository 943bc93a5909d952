package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** Progress saved and loaded across launches; Data's field order and its reset on a bad file. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	static File file() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), Data.fileName);
	}

	/** Bytes in Data.save's order: jx, lb, isBuy, sNum, coins, buy[6], jd[8], have[3], ph[8][2]. */
	static byte[] bytes(int jx, int lb, boolean isBuy, int sNum, int coins, int[] buy, int[] jd, boolean[] have,
			int[][] ph) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(jx);
		dos.writeInt(lb);
		dos.writeBoolean(isBuy);
		dos.writeInt(sNum);
		dos.writeInt(coins);
		for (int v : buy)
			dos.writeInt(v);
		for (int v : jd)
			dos.writeInt(v);
		for (boolean v : have)
			dos.writeBoolean(v);
		for (int[] row : ph) {
			dos.writeInt(row[0]);
			dos.writeInt(row[1]);
		}
		return bos.toByteArray();
	}

	/** A save past the tutorial (jx 5), with the given coins and leaderboard, written before a launch. */
	static void seed(int coins, int[][] ph) throws IOException {
		Files.write(file().toPath(), bytes(5, 0, true, 3, coins, new int[] { 0, 0, 0, 3, 0, 0 },
				new int[] { 1, 0, 0, 0, 0, 0, 0, 0 }, new boolean[3], ph));
	}

	/** The coins in the saved file. */
	static int savedCoins() throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(file()))) {
			in.skipBytes(13);
			return in.readInt();
		}
	}

	@Test
	public void progressSurvivesANewLaunch() throws Exception {
		// No file: the first launch starts from the defaults; the tutorial's first two hints on the
		// upgrade screen each buy an item, and the progress is saved.
		Host h = new Host().fps(1000).toMenu();
		Levels.toUpgrades(h);
		h.tap(240, 200);
		h.frames(40);
		h.tap(240, 440);
		h.frames(40);
		assertEquals(2, Data.jx);
		float coins = Game.jbNum;
		int[] buy = QH.buy.clone();
		assertFalse(Arrays.equals(new int[] { 0, 0, 0, 3, 0, 0 }, buy));
		byte[] saved = Files.readAllBytes(file().toPath());

		// A second launch keeps the statics: change them so only the load can bring them back.
		Data.jx = 0;
		Game.jbNum = 12345;
		Arrays.fill(QH.buy, 7);
		new Host().fps(1000).toMenu();
		assertEquals(2, Data.jx);
		assertEquals(coins, Game.jbNum, 0);
		assertArrayEquals(buy, QH.buy);
		assertArrayEquals(saved, Files.readAllBytes(file().toPath()));
	}

	@Test
	public void loadReadsSavesOrderAndResetsABadFile() throws Exception {
		// A truncated file: every field goes back to the start and the file is written whole again.
		byte[] full = bytes(7, 2, false, 4, 999, new int[] { 1, 2, 3, 4, 5, 6 }, new int[] { 3, 2, 1, 1, 0, 0, 0, 0 },
				new boolean[] { true, false, true }, new int[][] { { 3, 800 }, { 2, 700 }, { 1, 600 }, { 0, 500 },
						{ 3, 400 }, { 2, 300 }, { 1, 200 }, { 0, 100 } });
		Files.write(file().toPath(), Arrays.copyOf(full, 60));
		SeletLevel.jd[0] = 4;
		SeletLevel.jd[3] = 2;
		SeletPlayer.have[1] = true;
		PH.ph[0][1] = 50;
		Host h = new Host().fps(1000);
		h.click("button1");
		h.frames(25);
		assertEquals(0, Data.jx);
		assertEquals(0, Data.lb);
		assertEquals(true, Data.isBuy);
		assertEquals(3, Data.sNum);
		assertEquals(0, Game.jbNum, 0);
		assertArrayEquals(new int[] { 0, 0, 0, 3, 0, 0 }, QH.buy);
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0, 0 }, SeletLevel.jd);
		assertArrayEquals(new boolean[3], SeletPlayer.have);
		assertArrayEquals(new int[8][2], PH.ph);
		assertEquals(full.length, file().length());

		// A whole file in save's format: each value lands in its own field, and save writes it back
		// byte for byte.
		Files.write(file().toPath(), full);
		Data.load();
		assertEquals(7, Data.jx);
		assertEquals(2, Data.lb);
		assertEquals(false, Data.isBuy);
		assertEquals(4, Data.sNum);
		assertEquals(999, Game.jbNum, 0);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, QH.buy);
		assertArrayEquals(new int[] { 3, 2, 1, 1, 0, 0, 0, 0 }, SeletLevel.jd);
		assertArrayEquals(new boolean[] { true, false, true }, SeletPlayer.have);
		assertArrayEquals(new int[] { 0, 500 }, PH.ph[3]);
		assertArrayEquals(new int[] { 0, 100 }, PH.ph[7]);
		file().delete();
		Data.save();
		assertArrayEquals(full, Files.readAllBytes(file().toPath()));
	}
}
