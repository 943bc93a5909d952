package com.zennoza.unions;

/** Banner places, numbered like the positions of JoyPrizeTimer. */
public class JoyBannerAdPosition
{
	public static final int POS_LEFT_TOP		= 0;
	public static final int POS_LEFT_BOTTOM		= 6;
}
