/*
 * Stand-in for the host framework's video reward service: the game's framework can't be had. It
 * logs each call and counts the rewards paid, for the host to read.
 */
package zygame.ipk.service;

import android.util.Log;

public class VideoAdService {

	private static final String TAG = "VideoAdService";

	private static int rewardCount;

	public static void start() {
		Log.i(TAG, "start");
	}

	public static void reward() {
		rewardCount++;
		Log.i(TAG, "reward paid, total " + rewardCount);
	}

	public static int getRewardCount() {
		return rewardCount;
	}
}
