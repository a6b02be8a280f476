/*
 * Stand-in for the host framework's channel interface: the game's framework can't be had; the
 * channel starters implement it.
 */
package r242.x243.j311;

import android.content.Intent;

public interface ChannelInterface {

	void userAction(String pClass, String pMethod, String[] pData);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onResume();

	void onPause();

	Boolean exit();
}
