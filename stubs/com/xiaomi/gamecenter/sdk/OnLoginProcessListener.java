/*
 * Stand-in for the game service's billing and sign-in SDK (it can't be had): a callback.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {

	void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
