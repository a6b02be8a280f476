/*
 * Stand-in for the host framework's log helper: the game's framework that loads the adapters
 * can't be had, so this plain class writes to android.util.Log.
 */
package r242.t384;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "LogUtils";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void waring(String message) {
		Log.w(TAG, message);
	}
}
