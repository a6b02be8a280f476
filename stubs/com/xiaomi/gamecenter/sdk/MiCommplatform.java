/*
 * Stand-in for the game service's billing and sign-in SDK (billing and sign-in are not rebuilt).
 * It answers at once on the calling thread: sign-in succeeds with one account that it made, and
 * billing answers unpaid (-18003). Only a test's own call sets another answer.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {

	private static final int NOT_PAID = -18003;
	private static final int INIT_FAILED = -1;

	private static MiCommplatform instance;
	private static MiAppInfo appInfo;

	private final MiAccountInfo account = new MiAccountInfo(UUID.randomUUID().toString());
	private int loginCode = 0;
	private int payCode = NOT_PAID;

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
		appInfo = info;
		boolean given = !TextUtils.isEmpty(info.getAppId()) && !TextUtils.isEmpty(info.getAppKey());
		listener.finishInitProcess(new ArrayList<String>(), given ? 0 : INIT_FAILED);
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i("MiCommplatform", "miUniPay " + buyInfo.getProductCode());
		listener.finishPayProcess(TextUtils.isEmpty(buyInfo.getProductCode()) ? NOT_PAID : payCode);
	}

	/** For tests only: the code that the next sign-ins answer. */
	public void setLoginCode(int code) {
		loginCode = code;
	}

	/** For tests only: the code that the next purchases answer, 0 (paid), -18004 or -18006. */
	public void setPayCode(int code) {
		payCode = code;
	}
}
