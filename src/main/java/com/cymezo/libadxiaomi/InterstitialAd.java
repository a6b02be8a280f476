/*
 * Loads an interstitial ad as soon as onInit runs, using the activity window's decor view as the
 * container and the slot ID from the "MI_AD_PUBLIC_ID" meta-data. show() presents the ad only if
 * the worker reports it ready. In either case it starts another load, so a later call has an ad
 * waiting. SDK callbacks are relayed to the inherited mAdListener. Exceptions are logged rather
 * than thrown, so a failed onInit leaves mAdWorker null and show() then returns false.
 */
package com.cymezo.libadxiaomi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import r242.x243.g316.AppUtils;
import r242.x243.r244.AdListener;
import r242.x243.r244.BaseInterstitial;

/**
 * 小米插屏广告
 *
 */
public class InterstitialAd extends BaseInterstitial {

	/** 创建广告对象 **/
	private IAdWorker mAdWorker;

	public InterstitialAd(Context pContext) {
		super(pContext);
	}

	public InterstitialAd(Context pContext, AdListener plistener) {
		super(pContext, plistener);
	}

	@Override
	protected void onInit() {
		Log.i("CymeZo", "进入小米插屏广告" + ((Activity) mContext).getWindow().getDecorView());

		// The log on the line above already cast mContext, so a non-Activity Context fails there
		// before reaching this cast.
		Activity activity = (Activity) mContext;

		// 使用窗口的DecorView作为广告容器
		try {
			mAdWorker = AdWorkerFactory.getAdWorker(mContext, (ViewGroup) activity.getWindow().getDecorView(),
					new MimoAdListener() {
						@Override
						public void onAdDismissed() {
							Log.i("CymeZo", "小米插屏广告消失");
							mAdListener.onDismissed();
							
						}

						@Override
						public void onAdPresent() {
							Log.i("CymeZo", "小米插屏广告展示");
							mAdListener.onShow();
						}

						@Override
						public void onAdClick() {
							Log.i("CymeZo", "小米插屏广告点击");
							mAdListener.onClick();
						}

						@Override
						public void onAdLoaded(int count) {
							Log.i("CymeZo", "小米插屏广告加载");
							mAdListener.onDataResuest();
						}

						@Override
						public void onAdFailed(String message) {
							Log.i("CymeZo", "小米插屏广告加载失败，失败原因：" + message); 
							mAdListener.onError(message);
						}

						@Override
						public void onStimulateSuccess() {
							Log.i("CymeZo", "小米插屏广告onStimulateSuccess");
						}
					}, AdType.AD_INTERSTITIAL);
			// load only fetches; nothing is displayed until show() finds isReady() true.
			mAdWorker.load(AppUtils.getMetaDataKey(mContext, "MI_AD_PUBLIC_ID"));
		} catch (Exception e) {
			Log.i("CymeZo", "小米插屏广告异常1，原因：" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public boolean show() {
		try {
			Log.i("CymeZo", "小米插屏广告展示，广告是否准备完毕：" + mAdWorker.isReady()); 
			Log.i("CymeZo", "小米插屏当前广告位" + AppUtils.getMetaDataKey(mContext, "MI_AD_PUBLIC_ID"));
			// Example: a show() right after onInit, before onAdLoaded fires, finds isReady()
			// false, returns false and starts a load; a call after that load completes shows the
			// ad.
			if (mAdWorker.isReady()) {
				Log.i("CymeZo", "展示中：小米插屏广告展示成功");
				mAdWorker.show();
				// 进行预加载
				mAdWorker.load(AppUtils.getMetaDataKey(mContext, "MI_AD_PUBLIC_ID"));
				return true;
			} else {
				Log.i("CymeZo", "展示中：小米插屏广告展示失败"); 
				// 重新加载
				mAdWorker.load(AppUtils.getMetaDataKey(mContext, "MI_AD_PUBLIC_ID"));
				return false;
			}
		} catch (Exception e) {
			Log.i("CymeZo", "小米插屏广告异常2，原因：" + e.getMessage());
			e.printStackTrace();
		}
		// Reached only after an exception was caught, for instance when mAdWorker is null because
		// onInit failed.
		return false;
	}

	@Override
	public void destroy() {
		try {
			// Null when onInit threw before the worker was assigned.
			if (mAdWorker != null) {
				mAdWorker.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
