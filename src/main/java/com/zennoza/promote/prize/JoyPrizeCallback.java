package com.zennoza.promote.prize;

/** Told the coins a prize pays when the player takes it. */
public interface JoyPrizeCallback {
	public void addCoin(int num);
}
