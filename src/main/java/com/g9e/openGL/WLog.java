/*
 * Wrappers over android.util.Log that write every message under one tag; the overloads taking a
 * level print only when it passes the threshold set by setLevel.
 */
package com.g9e.openGL;

import android.util.Log;

public class WLog {
	final static String tag = "Debug";
	static int d_level = 0;

	public static void v(String msg) {
		Log.v(tag, msg);
	}

	public static void d(String msg) {
		Log.d(tag, msg);
	}

	public static void i(String msg) {
		Log.i(tag, msg);
	}

	public static void w(String msg) {
		Log.w(tag, msg);
	}

	public static void e(String msg) {
		Log.e(tag, msg);
	}

	/**
	 * A message prints when level is at least d_level; with the default 0, every non-negative
	 * level prints.
	 */
	public static void v(int level, String msg) {
		if (level >= d_level)
			Log.v(tag, msg);
	}

	public static void d(int level, String msg) {
		if (level >= d_level)
			Log.d(tag, msg);
	}

	public static void i(int level, String msg) {
		if (level >= d_level)
			Log.i(tag, msg);
	}

	public static void w(int level, String msg) {
		if (level >= d_level)
			Log.w(tag, msg);
	}

	public static void e(int level, String msg) {
		if (level >= d_level)
			Log.e(tag, msg);
	}

	public static void setLevel(int level) {
		d_level = level;
	}

}
