/*
 * Stand-in for a channel SDK that can't be had: it logs and remembers the key it was inited with.
 */
package com.github.sdk;

import android.content.Context;
import android.util.Log;

public class LHSdk {

	private static LHSdk instance;

	/** The key of the last init, null before any; for the host to read. */
	public String initKey;

	public static LHSdk getInstance() {
		if (instance == null) {
			instance = new LHSdk();
		}
		return instance;
	}

	public void init(Context context, String key) {
		Log.i("LHSdk", "inited with " + key);
		initKey = key;
	}
}
