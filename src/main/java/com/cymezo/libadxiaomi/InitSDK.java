/*
 * Initializes the ad SDK with the application context and the app ID from the "MI_AD_APPID"
 * meta-data. The listener only logs success or failure, so no caller is told whether
 * initialization worked.
 */
package com.cymezo.libadxiaomi;

import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import r242.x243.g316.AppUtils;
import r242.x243.r244.BaseAdInit;

public class InitSDK extends BaseAdInit {

	@Override
	public void onInit() {
		Log.i("CymeZo", "小米广告初始化开始，当前appid：" + AppUtils.getMetaDataKey(AppUtils.getContext(), "MI_AD_APPID"));
		// 初始化小米广告SDK
		MimoSdk.init(AppUtils.getContext(), AppUtils.getMetaDataKey(AppUtils.getContext(), "MI_AD_APPID"), "fake_app_key",
				"fake_app_token", new IMimoSdkListener() {
					@Override
					public void onSdkInitSuccess() {
						// 广告SDK初始化成功
						Log.i("CymeZo", "接口回调：小米广告初始化成功");
					}

					@Override
					public void onSdkInitFailed() {
						// 广告SDK初始化失败
						Log.i("CymeZo", "接口回调：小米广告初始化失败");
					}
				});
	}
}
