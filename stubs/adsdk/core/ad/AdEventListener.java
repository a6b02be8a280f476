/*
 * Stand-in for the host framework's ad listener: the game's framework can't be had; it hands an
 * implementation of this interface to each ad adapter.
 */
package adsdk.core.ad;

public interface AdEventListener {

	void onShow();

	void onClick();

	void onDismissed();

	void onDataResuest();

	void onError(String message);
}
