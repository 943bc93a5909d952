/*
 * Loads a level's waves into the enemy manager of a game reached through the menu, then steps them
 * frame by frame and checks when each wave appears, what it holds and what follows it. load must
 * run before untilSpawn and alive, because both read the static NPCManager.l, which the tests zero
 * to clear a wave. Level 1 checks a fixed order that ends in a boss. Level 8 checks that random
 * picks stay within the file's three waves, that one to four waves come before each boss, and that
 * the bosses cycle.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardavan.fbzjldtx.NPC.NPC;
import com.gardavan.fbzjldtx.NPC.ZL;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ZL drives the waves of ZL/zl<level>.txt through the game's own NPCManager; a wave is cleared here
 * by setting NPCManager.l to 0, as the last enemy's death does.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFileTest {
	NPCManager nm;
	ZL zl;

	void load(int level) {
		nm = new Host().fps(1000).toMenu().mc().game.nm;
		nm.init(null);
		zl = nm.zombieLogic;
		// Seeding the shared random source with the level number makes the random wave picks
		// repeat on each run, so level 8's expected wave counts stay fixed.
		MC.ran.setSeed(level);
		// GameBG.t is zeroed here because a nonzero value holds the waves back, as the level-one
		// test shows.
		GameBG.t = 0;
		Game.level = level;
		nm.reset();
	}

	/** Frames until something spawns, or -1 within 1000. */
	int untilSpawn() {
		// The count before stepping is the baseline, and any rise above it counts as a spawn, so
		// this returns on the frame the first enemy of a wave appears: 20 for level 1's first
		// wave.
		int l = NPCManager.l;
		for (int f = 1; f <= 1000; f++) {
			zl.updata(nm);
			if (NPCManager.l > l) {
				return f;
			}
		}
		// Returning -1 after 1000 frames with no rise is how the level-1 test shows that nothing
		// follows the boss.
		return -1;
	}

	/** What is alive: "class x y level" for each. */
	String alive() {
		StringBuilder b = new StringBuilder();
		// Only the first NPCManager.l slots of npc are read, and x and y are truncated to int so
		// the strings compare exactly.
		for (int i = 0; i < NPCManager.l; i++) {
			NPC n = nm.npc[i];
			b.append(n.getClass().getSimpleName()).append(' ').append((int) n.x).append(' ').append((int) n.y)
					.append(' ').append(n.level).append(i + 1 < NPCManager.l ? ", " : "");
		}
		return b.toString();
	}

	@Test
	public void levelOneWavesInOrderThenTheBoss() {
		load(1);
		assertEquals(60, zl.bosst);
		assertEquals(8, ZL.NUM);
		GameBG.t = 1;
		for (int f = 0; f < 50; f++) {
			zl.updata(nm);
		}
		assertEquals("nothing runs while the background holds", 0, zl.t);
		GameBG.t = 0;

		assertEquals(20, untilSpawn());
		assertEquals("NPC1 120 -40 1, NPC1 240 -40 1, NPC1 360 -40 1", alive());
		// 200 more steps while the wave is still alive show that the next wave is not released by
		// time alone.
		for (int f = 0; f < 200; f++) {
			zl.updata(nm);
		}
		assertEquals("the next wave waits for this one", 3, NPCManager.l);
		NPCManager.l = 0;
		// The later waves come 21 frames after a clear, one more than the 20 frames the first wave
		// took.
		assertEquals(21, untilSpawn());
		assertEquals("NPC1 100 -40 1, NPC1 240 -40 1001, NPC1 380 -40 1", alive());
		NPCManager.l = 0;
		assertEquals(21, untilSpawn());
		assertEquals("NPC1_2 -40 150 1, NPC1_2 520 250 1", alive());
		NPCManager.l = 0;
		// 61 is one more than bosst's 60.
		assertEquals(61, untilSpawn());
		assertEquals("BOSS1 240 -200 1", alive());
		NPCManager.l = 0;
		assertEquals("nothing after the boss", -1, untilSpawn());
	}

	@Test
	public void levelEightPicksWavesAtRandomAndCyclesTheBosses() {
		load(8);
		Set<String> file = new HashSet<>(Arrays.asList(
				"NPC1 120 -40 8, NPC1 240 -40 1008, NPC1 360 -40 8, NPC1_2 -40 180 8",
				"NPC2 200 -40 8, NPC2 280 -40 8, NPC3 -60 120 1008",
				"NPC4 240 -80 8, NPC1_2 520 260 1008"));
		Set<String> seen = new HashSet<>();
		assertEquals(30, untilSpawn());
		for (int boss = 0; boss < 8; boss++) {
			int waves = 0;
			while (!alive().startsWith("BOSS")) {
				// Each wave must match one of the file's three exactly, as a whole alive string.
				assertTrue(alive(), file.contains(alive()));
				seen.add(alive());
				waves++;
				NPCManager.l = 0;
				untilSpawn();
			}
			assertTrue("1 to 4 waves before each boss: " + waves, waves >= 1 && waves <= 4);
			// Positions are stripped so only class and level remain. For boss 7 this expects
			// "BOSS1 2" (7 % 7 + 1 = 1 and 1 + 7 / 7 = 2), so after seven bosses the first one
			// returns at level 2.
			assertEquals("BOSS" + (boss % 7 + 1) + " " + (1 + boss / 7), alive().replaceAll(" -?\\d+ -?\\d+", ""));
			NPCManager.l = 0;
			assertEquals(31, untilSpawn());
		}
		// Equality rather than containment shows that each of the three waves was picked at least
		// once over the run.
		assertEquals(file, seen);
	}
}
