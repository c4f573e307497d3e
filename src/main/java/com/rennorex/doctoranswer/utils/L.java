/*
 * Static wrappers around android.util.Log. The one-argument methods use the fixed KEY tag, and the
 * two-argument ones take the caller's tag.
 */
package com.rennorex.doctoranswer.utils;

import android.util.Log;

public class L {

	private static final String KEY = "--Main--";

	/**
	 * The message is turned into text with toString, so a null message throws
	 * NullPointerException.
	 */
	public static void i(Object message) {
		Log.i(KEY, message.toString());
	}

	public static void e(Object message) {
		Log.e(KEY, message.toString());
	}

	public static void d(Object message) {
		Log.d(KEY, message.toString());
	}

	public static void w(Object message) {
		Log.w(KEY, message.toString());
	}

	public static void w(Object message, Throwable tr) {
		Log.w(KEY, message.toString(), tr);
	}

	public static void i(String tag, Object msg) {
		Log.i(tag, msg.toString());
	}

	public static void d(String tag, Object msg) {
		Log.i(tag, msg.toString());
	}

	public static void e(String tag, Object msg) {
		Log.i(tag, msg.toString());
	}

	public static void v(String tag, Object msg) {
		Log.i(tag, msg.toString());
	}
}
