/*
 * Stand-in for the host framework's interstitial base: the game's framework can't be had. It keeps
 * the context and listener, then calls onInit().
 */
package r242.x243.r244;

import android.content.Context;

public abstract class BaseInterstitial {

	protected Context mContext;
	protected AdListener mAdListener;

	public BaseInterstitial(Context context) {
		this(context, null);
	}

	public BaseInterstitial(Context context, AdListener listener) {
		mContext = context;
		mAdListener = listener;
		onInit();
	}

	protected abstract void onInit();

	public abstract boolean show();

	public abstract void destroy();
}
