/*
 * Stand-in for the ad service's SDK (it can't be had): a banner, interstitial or splash worker.
 */
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {

	void load(String positionId);

	void loadAndShow(String positionId);

	boolean isReady();

	void show();

	void recycle();
}
