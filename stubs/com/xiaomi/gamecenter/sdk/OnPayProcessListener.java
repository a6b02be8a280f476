/*
 * Stand-in for the game service's billing and sign-in SDK (it can't be had): a callback.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
