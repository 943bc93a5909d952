package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zennoza.promote.prize.JoyPrizeTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JoyPrizeTimer's delay between prizes: 10 s, then growing to 180 s, back to 10 s a day later. */
@RunWith(RobolectricTestRunner.class)
public class PrizeRulesTest {
	@Test
	public void delayGrowsToItsCapAndResetsAfterADay() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		SharedPreferences prefs = act.getSharedPreferences("joyfwres_prize", Context.MODE_PRIVATE);
		JoyPrizeTimer timer = JoyPrizeTimer.getInstance(act);
		timer.show(0);
		assertDue(prefs, 10);
		for (int s : new int[] {30, 60, 90, 120, 150, 180, 180}) {
			timer.resumeTimer();
			assertEquals(s, prefs.getInt("prize_mid_start_second", 0));
			assertDue(prefs, s);
		}
		prefs.edit().putLong("prize_midstartsecond_resume_time", System.currentTimeMillis() - 1).commit();
		timer.resumeTimer();
		assertDue(prefs, 10);
		timer.resumeTimer();
		assertDue(prefs, 30);
	}

	static void assertDue(SharedPreferences prefs, int seconds) {
		long in = prefs.getLong("prize_give_time", 0) - System.currentTimeMillis();
		assertEquals(seconds * 1000, in, 2000);
	}
}
