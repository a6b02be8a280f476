/*
 * Stand-in for the analytics service (it is not rebuilt): hands out trackers that log.
 */
package com.xiaomi.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {

	private static Analytics instance;

	public static Analytics getInstance(Context context) {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public void setDebugOn(boolean on) {
		Log.i("Analytics", "debug " + on);
	}

	public Tracker getTracker(String name) {
		return new Tracker(name);
	}
}
