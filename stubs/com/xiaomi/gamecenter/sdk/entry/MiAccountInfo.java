/*
 * Stand-in for the game service's billing and sign-in SDK (it can't be had): the signed-in account.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {

	private final String uid;

	public MiAccountInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
