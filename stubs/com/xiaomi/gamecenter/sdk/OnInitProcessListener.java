/*
 * Stand-in for the game service's billing and sign-in SDK (it can't be had): a callback.
 */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

	void finishInitProcess(List<String> messages, int code);
}
