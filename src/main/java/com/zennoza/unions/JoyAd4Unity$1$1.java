package com.zennoza.unions;

import android.widget.Toast;

class JoyAd4Unity$1$1 implements Runnable{
	private final int coins;
	JoyAd4Unity$1$1(final JoyAd4Unity$1 outer, int coins) { this.coins = coins; }
	public void run() {
		Toast.makeText(JoyAd4Unity.access$0(), "+"+coins+" COINS", Toast.LENGTH_LONG).show();
	}
}
