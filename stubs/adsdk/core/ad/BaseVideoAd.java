/*
 * Stand-in for the host framework's rewarded video base: the game's framework can't be had. It
 * keeps the context and listener, then calls onInit().
 */
package adsdk.core.ad;

import android.content.Context;

public abstract class BaseVideoAd {

	protected Context mContext;
	protected AdEventListener mAdListener;

	public BaseVideoAd(Context context) {
		this(context, null);
	}

	public BaseVideoAd(Context context, AdEventListener listener) {
		mContext = context;
		mAdListener = listener;
		onInit();
	}

	protected abstract void onInit();

	public abstract boolean show();

	public abstract void destroy();

	public abstract boolean isCanPlay();
}
