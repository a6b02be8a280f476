/*
 * Stand-in for the ad service's SDK (it can't be had): what an ad worker reports.
 */
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {

	void onAdPresent();

	void onAdFailed(String message);

	void onAdDismissed();

	void onAdClick();

	void onAdLoaded(int count);

	void onStimulateSuccess();
}
