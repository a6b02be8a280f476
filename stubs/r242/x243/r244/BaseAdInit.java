/*
 * Stand-in for the host framework's ad SDK starter: the game's framework can't be had; the host
 * calls onInit().
 */
package r242.x243.r244;

public abstract class BaseAdInit {

	public abstract void onInit();
}
