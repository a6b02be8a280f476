/*
 * Channel hook whose only active step is onInit. Unless the "WUGANZXSD_IS_CLOSE" meta-data equals
 * "close", it logs and initializes LHSdk with the fixed string "scale_05". The remaining lifecycle
 * callbacks are empty and exit() returns false.
 */
package com.dorletor.wuganzxsd;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.github.sdk.LHSdk;

import r242.t384.LogUtils;
import r242.x243.g316.AppUtils;
import r242.x243.j311.ChannelInterface;
import r242.x243.j311.BaseChannel;

/**
 * 深圳致炫时代无感
 * 
 *
 */
public class WuGanZXSD extends BaseChannel implements ChannelInterface {

	public WuGanZXSD(Context pContext) {
		super(pContext);
	}

	@Override
	protected void onInit() {
		// Only the exact, case-sensitive string "close" skips initialization; any other value lets
		// it proceed.
		if (!"close".equals(AppUtils.getMetaDataKey(_context, "WUGANZXSD_IS_CLOSE"))) {
			Log.i("CymeZo", "深圳致炫时代无感调起");
			LogUtils.waring("深圳致炫时代无感调起");
			LHSdk.getInstance().init(_context, "scale_05");
		}
	}

	@Override
	public void userAction(String pClass, String pMethod, String[] pData) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public Boolean exit() {
		return false;
	}
}
