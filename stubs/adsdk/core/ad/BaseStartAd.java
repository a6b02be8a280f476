/*
 * Stand-in for the host framework's splash base: the game's framework can't be had. The host puts
 * the splash's container in mContainer; start() keeps the listener.
 */
package adsdk.core.ad;

import android.view.ViewGroup;

public abstract class BaseStartAd {

	/** The container that the host gives for the splash. */
	public ViewGroup mContainer;

	protected AdEventListener mAdListener;

	public Boolean start(AdEventListener listener) {
		mAdListener = listener;
		return true;
	}
}
