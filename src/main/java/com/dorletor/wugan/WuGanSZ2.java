/*
 * Channel hook whose only active step is onInit. Unless the "WUGAN2_IS_CLOSE" meta-data equals
 * "close", it logs and starts the hxsdkinit SDK with the fixed identifier "CID007". The other
 * lifecycle callbacks do nothing and exit() returns false.
 */
package com.dorletor.wugan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import r242.t384.LogUtils;
import r242.x243.g316.AppUtils;
import r242.x243.j311.ChannelInterface;
import r242.x243.j311.BaseChannel;

import sdk.haoxing.com.xk_sdk_nos.init.hxsdkinit;

/**
 * 深圳无感2号
 *
 */
public class WuGanSZ2 extends BaseChannel implements ChannelInterface {

	public WuGanSZ2(Context pContext) {
		super(pContext);
	}

	@Override
	protected void onInit() {
		// Only the exact, case-sensitive string "close" skips the start; any other value lets it
		// run.
		if (!"close".equals(AppUtils.getMetaDataKey(_context, "WUGAN2_IS_CLOSE"))) {
			Log.i("CymeZo", "深圳2号无感1号静态包调起");
			LogUtils.waring("深圳2号无感1号静态包调起");
			hxsdkinit.getInstance(_context, "CID007").start();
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
