/*
 * Forwards to the Android log only while the shared static DEBUG flag is true, wrapping each tag
 * in square brackets first. Every logging method returns 0 whether or not anything was written, so
 * the result never shows that logging happened.
 */
package kr.co.teltetor.hce.util.log;

import android.content.Context;
import android.util.Log;

public class Logger {
	/**
	 * A static boolean starts false, so nothing is logged until some caller sets it.
	 */
	public static boolean DEBUG;
	public static Context context;
	
	public static void setContext(Context c) {
		context = c;
	}

	public static int v(String tag, String msg) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.v(tag, msg);
		}
		return r;
	}

	public static int v(String tag, String msg, Throwable tr) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.v(tag, msg, tr);
		}
		return r;
	}

	public static int d(String tag, String msg) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.d(tag, msg);
		}
		return r;
	}

	public static int d(String tag, String msg, Throwable tr) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.d(tag, msg, tr);

		}
		return r;
	}

	public static int i(String tag, String msg) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.i(tag, msg);
		}
		return r;
	}

	public static int i(String tag, String msg, Throwable tr) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.i(tag, msg, tr);
		}
		return r;
	}

	public static int w(String tag, String msg) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.w(tag, msg);
		}
		return r;
	}

	public static int w(String tag, String msg, Throwable tr) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.w(tag, msg, tr);
		}
		return r;
	}

	/**
	 * Unlike the other methods, this one passes the tag on without brackets.
	 */
	public static int w(String tag, Throwable tr) {
		int r = 0;
		if (DEBUG) {
			Log.w(tag, tr);
		}
		return r;
	}

	public static int e(String tag, String msg) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.e(tag, msg);
		}
		return r;
	}

	public static int e(String tag, String msg, Throwable tr) {
		tag = "[" + tag + "]";
		int r = 0;
		if (DEBUG) {
			Log.e(tag, msg, tr);
		}
		return r;
	}

	/**
	 * Prints to standard error, not the Android log, and only while DEBUG is true.
	 */
	public static void exception(Exception ex) {
		if (DEBUG) {
			ex.printStackTrace();
		}
	}
}
