/*
 * Exercises JoyPrizeTimer through its shared preferences: each resumeTimer stores the next delay
 * and the time the prize is due, and a backdated resume time brings the delay back to 10 s. A
 * second test reads the private timer field by reflection. Scheduling on that earlier Timer after
 * a new countdown throws IllegalStateException, which java.util.Timer does once it is cancelled.
 * The last test lets JoyPrizeTimerActivity reach a due prize, then tears it down before the main
 * looper runs the posted work.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zennoza.promote.prize.JoyPrizeTimer;
import com.zennoza.promote.prize.JoyPrizeTimerActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * JoyPrizeTimer's delay between prizes: 10 s, then growing to 180 s, back to 10 s a day later; a
 * new countdown stops the one before. The prize page closed while its reward flashes.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeRulesTest {
	@Test
	public void delayGrowsToItsCapAndResetsAfterADay() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// The test and the timer share this preferences file, so the values the timer writes can
		// be read back here.
		SharedPreferences prefs = act.getSharedPreferences("joyfwres_prize", Context.MODE_PRIVATE);
		JoyPrizeTimer timer = JoyPrizeTimer.getInstance(act);
		timer.show(0);
		assertDue(prefs, 10);
		// The stored delay goes from 10 to 30 s, then rises by 30 s with each resume up to 180 s,
		// and stays at 180 s on the next resume.
		for (int s : new int[] {30, 60, 90, 120, 150, 180, 180}) {
			timer.resumeTimer();
			assertEquals(s, prefs.getInt("prize_mid_start_second", 0));
			assertDue(prefs, s);
		}
		// Backdating the resume time by 1 ms makes it already passed, so the next resume starts
		// over at 10 s and the one after goes to 30 s.
		prefs.edit().putLong("prize_midstartsecond_resume_time", System.currentTimeMillis() - 1).commit();
		timer.resumeTimer();
		assertDue(prefs, 10);
		timer.resumeTimer();
		assertDue(prefs, 30);
	}

	static void assertDue(SharedPreferences prefs, int seconds) {
		// The due time minus now is compared with the expected delay within 2000 ms, to allow for
		// the time spent between the timer's write and this check.
		long in = prefs.getLong("prize_give_time", 0) - System.currentTimeMillis();
		assertEquals(seconds * 1000, in, 2000);
	}

	@Test
	public void aNewCountdownStopsTheOldOne() {
		JoyPrizeTimer timer = JoyPrizeTimer.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
		timer.resumeTimer();
		// The field is read right after the first resume, before the second resume replaces it.
		Timer first = ReflectionHelpers.getField(timer, "timer");
		timer.resumeTimer();
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			public void run() {
			}
		}, 1000));
		timer.destroy();
	}

	@Test
	public void closingThePageWhileTheRewardFlashes() throws Exception {
		// A due time 1 s in the past makes the page's countdown end at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("joyfwres_prize", Context.MODE_PRIVATE).edit()
				.putLong("prize_give_time", System.currentTimeMillis() - 1000).commit();
		ActivityController<JoyPrizeTimerActivity> page = Robolectric.buildActivity(JoyPrizeTimerActivity.class).setup();
		// The countdown ends and the flash posts to the main looper, which runs nothing meanwhile.
		Thread.sleep(700);
		// The page goes through pause, stop and destroy before the looper is idled, so the queued
		// flash runs against a page that is already destroyed.
		page.pause().stop().destroy();
		// Idling runs the queued work; the test passes as long as nothing throws.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
