/*
 * Stand-in for the host framework's ad listener: the game's framework can't be had; it hands an
 * implementation of this interface to each ad adapter.
 */
package r242.x243.r244;

public interface AdListener {

	void onShow();

	void onClick();

	void onDismissed();

	void onDataResuest();

	void onError(String message);
}
