/*
 * Holds degree and radian conversion factors, one-degree cosine and sine, and helpers for random
 * integers and power-of-two sizes.
 */
package com.g9e.openGL;

import java.util.Random;

public class WMath {

	public static float ANGLE_ONE_TODEGREE = 57.29578f;
	public static float DEGREE_ONE_TOANGLE = 0.017453292f;
	
	
	public static float COS_ONE_DEGREE=0.9998476f;
	public static float SIN_ONE_DEGREE=0.0174524f;

	private static Random random = new Random();
	
	/**
	 * 生成区间range1-range2的随机数
	 * @param range1
	 * @param range2
	 */
	public static int getRandom(int range1,int range2) {
		// Returns range1+1 through range2: range1=0 and range2=6 give 1 to 6, and equal bounds
		// divide by zero.
		return Math.abs((random.nextInt() % (range2-range1))) + range1 + 1;
	}

	/**
	 * 给出不小于n的最小的2的幂
	 * 
	 * @param n
	 */
	public static int nextPowerOf2(int n) {
		int p = 1;

		while (p < n)
			p <<= 1;

		return p;
	}
}
