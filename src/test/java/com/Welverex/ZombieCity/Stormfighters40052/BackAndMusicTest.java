package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.g9e.openGL.WGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The back key on each screen, and the music paused and resumed with the activity. */
@RunWith(RobolectricTestRunner.class)
public class BackAndMusicTest {
	static int tap(Host h, float x, float y) {
		h.tap(x, y);
		h.frames(30);
		return h.mc().canvasIndex;
	}

	static int back(Host h) {
		h.back();
		h.frames(30);
		return h.mc().canvasIndex;
	}

	/** From the menu through player and level select and the upgrades into play. */
	static void toPlay(Host h) {
		assertEquals(15, tap(h, 240, 300));
		assertEquals(16, tap(h, 380, 740));
		assertEquals(17, tap(h, 240, 640));
		assertEquals(20, tap(h, 240, 640));
	}

	@Test
	public void backOnEachScreen() throws Exception {
		SaveTest.seed(0, new int[8][2]);
		Host h = new Host().fps(1000).toMenu();
		assertEquals(15, tap(h, 240, 300));
		assertEquals(16, tap(h, 380, 740));
		assertEquals(17, tap(h, 240, 640));
		assertEquals(16, back(h));
		assertEquals(15, back(h));
		assertEquals(10, back(h));
		assertEquals(12, tap(h, 240, 460));
		assertEquals(10, back(h));
		assertEquals(14, tap(h, 360, 750));
		assertEquals(10, back(h));
		h.tap(240, 540);
		h.frames(40);
		assertEquals(35, h.mc().canvasIndex);
		assertEquals(10, back(h));
		toPlay(h);
		// In play back opens the pause menu; there it goes to the main menu.
		assertEquals(25, back(h));
		assertEquals(10, back(h));
		h.back();
		h.frames(5);
		assertEquals(9, h.mc().canvasIndex);
	}

	@Test
	public void musicPausesAndResumesWithTheActivity() throws Exception {
		SaveTest.seed(0, new int[8][2]);
		Host h = new Host().fps(1000).toMenu();
		assertTrue(MC.menump.isPlaying());
		h.pause();
		assertFalse(MC.menump.isPlaying());
		h.resume();
		assertTrue(MC.menump.isPlaying());

		toPlay(h);
		assertTrue(MC.gamemp.isPlaying());
		assertFalse(MC.menump.isPlaying());
		h.pause();
		assertFalse(MC.gamemp.isPlaying());
		assertEquals(25, h.mc().canvasIndex);
		h.resume();
		assertTrue(MC.gamemp.isPlaying());

		h.frames(15);
		// Back in play, the boss of level 1 comes and its track takes over.
		assertEquals(20, tap(h, 240, 177));
		h.mc().game.nm.create(101, 0, 0, 0, 0, 1);
		h.frames(2);
		assertEquals(3, MC.SID);
		assertTrue(MC.bossmp.isPlaying());
		h.pause();
		assertFalse(MC.bossmp.isPlaying());
		h.resume();
		assertTrue(MC.bossmp.isPlaying());
		assertFalse(MC.gamemp.isPlaying());
	}

	/** Leaving and coming back before the GL thread has made the game pauses and resumes quietly. */
	@Test
	public void pauseAndResumeBeforeTheGameExists() {
		WGLSurfaceView.mc = null;
		ActivityController<MID> mid = Robolectric.buildActivity(MID.class).setup();
		mid.pause();
		assertFalse(MID.isRun);
		mid.resume();
		assertTrue(MID.isRun);
	}
}
