/*
 * Stand-in for a helper of the ad service's SDK (it can't be had): the package's version code and
 * the system's MIUI name and debuggable flag.
 */
package com.miui.zeus.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

public class SystemInfo {

	private static String miuiName;
	private static boolean debug;

	public static void ensureInitialized() {
		if (miuiName == null) {
			miuiName = SystemProperties.get("ro.miui.ui.version.name", "");
			debug = "1".equals(SystemProperties.get("ro.debuggable"));
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getMiuiName() {
		ensureInitialized();
		return miuiName;
	}

	public static boolean isDebug() {
		ensureInitialized();
		return debug;
	}
}
