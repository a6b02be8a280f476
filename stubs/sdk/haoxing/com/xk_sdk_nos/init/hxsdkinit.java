/*
 * Stand-in for a channel SDK that can't be had: it logs and remembers the channel it was started
 * with.
 */
package sdk.haoxing.com.xk_sdk_nos.init;

import android.content.Context;
import android.util.Log;

public class hxsdkinit {

	/** The channel id of the last start, null before any; for the host to read. */
	public static String startedChannel;

	private final String channelId;

	private hxsdkinit(String channelId) {
		this.channelId = channelId;
	}

	public static hxsdkinit getInstance(Context context, String channelId) {
		return new hxsdkinit(channelId);
	}

	public void start() {
		Log.i("hxsdkinit", "started with " + channelId);
		startedChannel = channelId;
	}
}
