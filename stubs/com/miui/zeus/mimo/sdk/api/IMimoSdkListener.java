/*
 * Stand-in for the ad service's SDK (it can't be had): the init result.
 */
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {

	void onSdkInitSuccess();

	void onSdkInitFailed();
}
