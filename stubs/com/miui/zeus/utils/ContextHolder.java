/*
 * Stand-in for a helper of the ad service's SDK (it can't be had): the application context that
 * MimoSdk.init kept.
 */
package com.miui.zeus.utils;

import android.content.Context;

public class ContextHolder {

	private static Context context;

	public static void setContext(Context pContext) {
		context = pContext;
	}

	public static Context getContext() {
		return context;
	}
}
