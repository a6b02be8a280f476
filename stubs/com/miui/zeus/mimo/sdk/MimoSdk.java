/*
 * Stand-in for the ad service's SDK (an ad service is not rebuilt): init keeps the application
 * context and succeeds when an app id is given.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.utils.ContextHolder;

public class MimoSdk {

	public static void init(Context context, String appId, String appKey, String appToken,
			IMimoSdkListener listener) {
		ContextHolder.setContext(context.getApplicationContext());
		if (TextUtils.isEmpty(appId)) {
			listener.onSdkInitFailed();
		} else {
			listener.onSdkInitSuccess();
		}
	}
}
