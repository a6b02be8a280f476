/*
 * Stand-in for the host framework's SDK helper: the game's framework can't be had, so this hands
 * on to the AppUtils stand-in.
 */
package adsdk.core.utils;

import android.content.Context;

import r242.x243.g316.AppUtils;

public class SdkUtils {

	public static Context getContext() {
		return AppUtils.getContext();
	}

	public static String getMetaDataKey(Context context, String key) {
		return AppUtils.getMetaDataKey(context, key);
	}
}
