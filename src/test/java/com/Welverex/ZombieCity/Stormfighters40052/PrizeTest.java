package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.zennoza.promote.prize.JoyPrizeMoreGameActivity;
import com.zennoza.promote.prize.JoyPrizeTimerActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alone in its class, as the floating prize icon shows only in the first launch of a JVM. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
	@Test
	public void iconCountdownCoinsAndMoreGames() throws Exception {
		Host h = new Host().fps(1000).toMenu();
		SharedPreferences prefs = h.mid.get().getSharedPreferences("joyfwres_prize", Context.MODE_PRIVATE);
		// The first prize is due some 10 s after the icon shows: the page counts down and pays nothing.
		assertTrue(h.click("joyfwres_prize_timer"));
		JoyPrizeTimerActivity page = (JoyPrizeTimerActivity) h.foreground();
		h.waitSeconds(0.5);
		assertTrue(text(page).matches("00:(0\\d|10)"));
		assertEquals(View.GONE, view(page, "joyfwres_prize_give_coins_btn_active").getVisibility());
		assertTrue(h.click("joyfwres_prize_close_btn"));
		assertTrue(h.foreground() instanceof MID);

		// Time passes: the prize is due; the page offers and pays the configured 100 coins.
		prefs.edit().putLong("prize_give_time", System.currentTimeMillis() - 1000).commit();
		float coins = Game.jbNum;
		assertTrue(h.click("joyfwres_prize_timer"));
		page = (JoyPrizeTimerActivity) h.foreground();
		h.waitSeconds(0.5);
		assertEquals("+100", text(page));
		assertTrue(h.click("joyfwres_prize_give_coins_btn_active"));
		assertEquals(coins + 100, Game.jbNum, 0);
		assertEquals((int) coins + 100, SaveTest.savedCoins());
		// The next prize is due later (30 s), and the page counts down again.
		assertTrue(prefs.getLong("prize_give_time", 0) > System.currentTimeMillis() + 25000);
		assertEquals(View.GONE, view(page, "joyfwres_prize_give_coins_btn_active").getVisibility());
		h.waitSeconds(0.5);
		assertTrue(text(page).matches("00:(2\\d|30)"));

		assertTrue(h.click("joyfwres_prize_more_game"));
		assertTrue(h.foreground() instanceof JoyPrizeMoreGameActivity);
		assertTrue(h.click("joyfwres_prize_more_game_close_btn"));
		assertTrue(h.foreground() == page);
	}

	static View view(JoyPrizeTimerActivity page, String id) {
		return page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName()));
	}

	static String text(JoyPrizeTimerActivity page) {
		return ((TextView) view(page, "joyfwres_prize_count_down")).getText().toString();
	}
}
