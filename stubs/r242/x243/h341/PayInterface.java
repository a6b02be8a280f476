/*
 * Stand-in for the host framework's pay interface: the game's framework can't be had; MiPay
 * implements it.
 */
package r242.x243.h341;

public interface PayInterface {

	Boolean login();

	Boolean exit();

	int getPayChannel();

	void pay(int payId);

	void query(int payId);

	void destroy();

	Boolean openMoreGame();
}
