/*
 * Shows a bottom-centred banner ad. onInit places an empty FrameLayout in the host activity, and
 * each show() builds a fresh ad worker bound to that container and loads the slot ID from the
 * "MI_BannerID" meta-data. Worker callbacks go to the inherited mAdListener, so load, display,
 * click, dismiss and failure events reach the caller asynchronously. close() only hides the
 * container and destroy() recycles the current worker. onInit has to have run before show() or
 * close(), since both use bannerContainer.
 */
package com.cymezo.libadxiaomi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import r242.x243.g316.AppUtils;
import r242.x243.r244.AdListener;
import r242.x243.r244.BaseBanner;

/**
 * 小米横幅广告
 * 
 *
 */
public class BannerSDK extends BaseBanner {

	/**
	 * Created once in onInit and reused by every show(); close() and show() toggle its visibility
	 * instead of removing it.
	 */
	private FrameLayout bannerContainer;

	private IAdWorker mBannerAd;

	public BannerSDK(Context context) {
		super(context);
	}

	public BannerSDK(Context pContext, AdListener plistener) {
		super(pContext, plistener);

	}

	@Override
	protected void onInit() {
		super.onInit();
		// 创建容器
		bannerContainer = new FrameLayout(mContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// 让广告容器在activity的下中地方
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;
		((Activity) mContext).addContentView(bannerContainer, params);
		bannerContainer.removeAllViews();
	}

	@Override
	public void close() {
		// Hides the banner without recycling the worker, so a later show() makes the container
		// visible again and loads a new ad.
		bannerContainer.setVisibility(View.GONE);
	}

	@Override
	public boolean show() {
		Log.i("CymeZo", "小米横幅广告开始初始化");
		Log.i("CymeZo", "展示接口被调用------------");
		// Visibility is restored first because an earlier close() may have left the container
		// GONE.
		bannerContainer.setVisibility(View.VISIBLE);
		try {
			// Each call recycles the previous worker before replacing mBannerAd. The worker uses the
			// application context while the container belongs to the activity.
			if (mBannerAd != null) {
				mBannerAd.recycle();
			}
			mBannerAd = AdWorkerFactory.getAdWorker(AppUtils.getContext(), bannerContainer, new MimoAdListener() {
				@Override
				public void onAdDismissed() {
					Log.i("CymeZo", "小米横幅广告关闭");
					mAdListener.onDismissed();
				}

				@Override
				public void onAdPresent() {
					// 广告展示后，可以在这里做一些统计工作
					Log.i("CymeZo", "小米横幅广告展示成功，当前广告位：" + AppUtils.getMetaDataKey(mContext, "MI_BannerID"));
					mAdListener.onShow();
				}

				@Override
				public void onAdClick() {
					Log.i("CymeZo", "小米横幅广告点击");
					mAdListener.onClick();
				}

				@Override
				public void onAdLoaded(int count) {
					Log.i("CymeZo", "小米横幅广告加载");
					// The count argument is not forwarded; the listener only learns that a load
					// completed.
					mAdListener.onDataResuest();
				}

				@Override
				public void onAdFailed(String message) {
					Log.i("CymeZo", "小米横幅广告展示失败，失败的原因：" + message);
					mAdListener.onError(message);
				}

				@Override
				public void onStimulateSuccess() {
					Log.i("CymeZo", "小米横幅广告onStimulateSuccess");
				}
			}, AdType.AD_BANNER);

			// 拉取并展示横幅广告
			Log.i("CymeZo", "加载小米横幅广告");
			mBannerAd.loadAndShow(AppUtils.getMetaDataKey(mContext, "MI_BannerID"));
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("CymeZo", "小米横幅广告初始化失败，失败原因：" + e.getMessage());
			return false;
		}
		// Returns false only when creating or loading threw; load failures reach the listener only
		// through onAdFailed.
		return true;
	}

	@Override
	public void destroy() {
		try {
			// mBannerAd is only assigned in show(), so if destroy() runs before any show() the
			// NullPointerException is absorbed by the catch below.
			mBannerAd.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
