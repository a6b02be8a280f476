/*
 * Stand-in for the host framework's app helper: the game's framework that loads the adapters
 * can't be had. It gives the context that the host set, the application's meta-data and toasts.
 */
package r242.x243.g316;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AppUtils {

	private static Context context;

	/** The host hands in its application context. */
	public static void setContext(Context pContext) {
		context = pContext;
	}

	public static Context getContext() {
		return context;
	}

	/** The application's meta-data value of that name as a String, null when there is none. */
	public static String getMetaDataKey(Context pContext, String key) {
		try {
			ApplicationInfo info = pContext.getPackageManager().getApplicationInfo(pContext.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void showLongToast(Context pContext, String text) {
		Toast.makeText(pContext, text, Toast.LENGTH_LONG).show();
	}
}
