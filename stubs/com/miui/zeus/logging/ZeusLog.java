/*
 * Stand-in for the ad service's SDK logger (it can't be had).
 */
package com.miui.zeus.logging;

import android.util.Log;

public class ZeusLog {

	public static void error(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}
}
