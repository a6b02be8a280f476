package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import r242.x243.g316.AppUtils;

/**
 * Does the host framework's part for the tests and examples: the game's screen, the application's
 * meta-data and the host's context.
 */
public final class TestHost {

	private TestHost() {
	}

	/** An Activity for the game's screen; the application gets the meta-data given as key, value pairs. */
	public static Activity start(String... metaData) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle bundle = new Bundle();
		for (int i = 0; i < metaData.length; i += 2) {
			bundle.putString(metaData[i], metaData[i + 1]);
		}
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = bundle;
		AppUtils.setContext(activity.getApplicationContext());
		return activity;
	}

	/** Whether a line with exactly this message was logged. */
	public static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (message.equals(item.msg)) {
				return true;
			}
		}
		return false;
	}
}
