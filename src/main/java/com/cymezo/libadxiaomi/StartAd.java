/*
 * Shows a splash ad. It builds an ad worker bound to the base class's container and forwards each
 * SDK callback to the given AdEventListener. It then loads and shows the ad for the position ID
 * read from the app metadata key MI_START_POSITION_ID. start returns true once the request is
 * issued and false only when building the worker or starting the load throws; later load or
 * display failures arrive through onError instead.
 */
package com.cymezo.libadxiaomi;

import android.util.Log;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import adsdk.core.utils.SdkUtils;
import adsdk.core.ad.AdEventListener;
import adsdk.core.ad.BaseStartAd;

public class StartAd extends BaseStartAd {

    private IAdWorker mAdWorker;

    @Override
    public Boolean start(AdEventListener listener) {
        super.start(listener);
        Log.i("CymeZo", "进入小米开屏广告");

        // Stays true unless the try block throws, so true only means the request was issued, not
        // that an ad appeared.
        boolean result=true;
        try {
            mAdWorker = AdWorkerFactory.getAdWorker(SdkUtils.getContext(), mContainer, new MimoAdListener() {

                @Override
                public void onAdPresent() { // 广告展示
                    Log.i("CymeZo", "小米开屏广告展示");
                    listener.onShow();
                }

                @Override
                public void onAdFailed(String message) { //广告展示失败
                    Log.i("CymeZo", "小米开屏广告展示失败，错误原因: " + message);
                    listener.onError(message);
                }

                @Override
                public void onAdDismissed() { // 广告关闭
                    Log.i("CymeZo", "小米开屏广告消失");
                    listener.onDismissed();
                }

                @Override
                public void onAdClick() { // 广告点击
                    Log.i("CymeZo", "小米开屏广告点击");
                    listener.onClick();
                }

                @Override
                public void onAdLoaded(int count) {
                    Log.i("CymeZo", "小米开屏广告加载");
                    // A loaded ad is reported as onDataResuest; onStimulateSuccess below is only
                    // logged and reaches no listener.
                    listener.onDataResuest();
                }

                @Override
                public void onStimulateSuccess() {
                    Log.i("CymeZo", "小米开屏广告onStimulateSuccess");
                }

            }, AdType.AD_SPLASH);
            // Loading and showing happen in one call, after the listener is bound, so the
            // callbacks above can fire from here on.
            mAdWorker.loadAndShow(SdkUtils.getMetaDataKey(SdkUtils.getContext(), "MI_START_POSITION_ID"));
        } catch (Exception e) {
            result=false;
            Log.i("CymeZo", "小米开屏广告异常，原因：" + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }



}
