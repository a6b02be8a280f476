/*
 * Stand-in for the host framework's banner base: the game's framework can't be had. It keeps the
 * context and listener, then calls onInit().
 */
package r242.x243.r244;

import android.content.Context;

public abstract class BaseBanner {

	protected Context mContext;
	protected AdListener mAdListener;

	public BaseBanner(Context context) {
		this(context, null);
	}

	public BaseBanner(Context context, AdListener listener) {
		mContext = context;
		mAdListener = listener;
		onInit();
	}

	protected void onInit() {
	}

	public abstract boolean show();

	public abstract void close();

	public abstract void destroy();
}
