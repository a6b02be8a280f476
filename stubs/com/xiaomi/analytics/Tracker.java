/*
 * Stand-in for the analytics service (it is not rebuilt): logs each event with its parameters.
 */
package com.xiaomi.analytics;

import android.util.Log;

public class Tracker {

	private final String name;

	Tracker(String name) {
		this.name = name;
	}

	public void track(String event, CustomAction action) {
		Log.i("Analytics", name + " " + event + " " + action);
	}
}
