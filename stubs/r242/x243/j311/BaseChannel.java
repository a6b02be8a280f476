/*
 * Stand-in for the host framework's channel base: the game's framework can't be had. It keeps the
 * context, then calls onInit().
 */
package r242.x243.j311;

import android.content.Context;

public abstract class BaseChannel {

	protected Context _context;

	public BaseChannel(Context context) {
		_context = context;
		onInit();
	}

	protected abstract void onInit();
}
