/*
 * Stand-in for the ad service's SDK (it can't be had): what a rewarded video worker reports.
 */
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {

	void onVideoStart();

	void onVideoPause();

	void onVideoComplete();
}
