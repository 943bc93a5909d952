package com.zennoza.unions;

import com.zennoza.promote.prize.JoyPrizeCallback;

/** The prize callback of JoyAd4Unity.showPrize: toasts the coins on the UI thread. */
class JoyAd4Unity$1 implements JoyPrizeCallback {
	public void addCoin(int coins) {
		JoyAd4Unity.access$0().runOnUiThread(new JoyAd4Unity$1$1(this, coins));
	}
}
