/*
 * Stand-in for the host framework's pay listener: the game's framework can't be had; it hands an
 * implementation to each pay adapter.
 */
package r242.x243.h341;

public interface PayListener {

	void onPostPay(Boolean result, int payId);
}
