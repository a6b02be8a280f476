/*
 * Wraps a rewarded-video ad worker behind the BaseVideoAd interface. onInit builds the worker for
 * the position ID from the metadata key MI_VIDEO_POSITION_ID and starts loading it. It attaches a
 * listener that forwards show, load, error, dismiss and click events to mAdListener and grants the
 * reward through VideoAdService when playback completes, then starts that service. show plays a
 * ready ad and at once swaps in a new worker that starts loading the next ad; isCanPlay and
 * destroy act on whichever worker is current at that moment.
 */
package com.cymezo.libadxiaomi;

import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import adsdk.core.utils.SdkUtils;
import adsdk.core.ad.BaseVideoAd;
import adsdk.core.ad.AdEventListener;

import zygame.ipk.service.VideoAdService;

public class VideoAd extends BaseVideoAd {

    /**
     * Current worker: replaced after each successful show, and null if creation in onInit threw.
     */
    private IRewardVideoAdWorker adWorker;

    public VideoAd(Context context) {
        super(context);
    }

    public VideoAd(Context context, AdEventListener adListener) {
        super(context, adListener);
    }

    @Override
    protected void onInit() {
        Log.i("CymeZo", "小米视频广告初始化");
        try {
            // Loading starts right after creation so an ad can be ready by the time show is
            // called.
            adWorker = AdWorkerFactory.getRewardVideoAdWorker(mContext, SdkUtils.getMetaDataKey(mContext, "MI_VIDEO_POSITION_ID"), AdType.AD_REWARDED_VIDEO);
            adWorker.load();
        }
        catch (Exception ex){
            ex.printStackTrace();
            Log.i("CymeZo", "小米视频广告异常，原因："+ex.getMessage());
        }

        // No listener is set when building the worker threw above; show() then returns false.
        if (adWorker != null) adWorker.setListener(new MimoRewardVideoListener() {
            @Override
            public void onStimulateSuccess() {
                Log.i("CymeZo", "小米视频广告激励广告发放成功");
            }

            @Override
            public void onAdPresent() {
                Log.i("CymeZo", "小米视频广告展示");
                mAdListener.onShow();
            }

            @Override
            public void onAdLoaded(int count) {
                Log.i("CymeZo", "小米视频广告加载，返回广告的条数：" + count);
                mAdListener.onDataResuest();
            }

            @Override
            public void onAdFailed(String s) {
                Log.i("CymeZo", "小米视频广告加载失败，失败原因：" + s);
                mAdListener.onError(s);
            }

            @Override
            public void onAdDismissed() {
                Log.i("CymeZo", "小米视频广告消失");
                mAdListener.onDismissed();
            }

            @Override
            public void onAdClick() {
                Log.i("CymeZo", "小米视频广告点击");
                mAdListener.onClick();
            }

            @Override
            public void onVideoStart() {
                Log.i("CymeZo", "小米视频广告开始播放");
            }

            @Override
            public void onVideoPause() {
                Log.i("CymeZo", "小米视频广告暂停");
            }

            @Override
            public void onVideoComplete() {
                Log.i("CymeZo", "小米视频广告播放完成");
                // The reward is granted on full playback here, not in onStimulateSuccess, which
                // only logs.
                VideoAdService.reward();
            }
        });
        // Sits outside the try block, so the service is started even when building the worker
        // failed.
        VideoAdService.start();
    }

    @Override
    public boolean show() {
        // Stays false unless a ready ad was shown; a not-ready worker, a null worker or any
        // exception all return false.
        boolean r=false;
        try {
            if (adWorker.isReady()) {
                Log.i("CymeZo", "展示中：小米视频广告展示成功");
                adWorker.show();

                //重新加载
                adWorker = AdWorkerFactory.getRewardVideoAdWorker(mContext, SdkUtils.getMetaDataKey(mContext, "MI_VIDEO_POSITION_ID"), AdType.AD_REWARDED_VIDEO);

                // The fresh worker starts loading before its listener is set. The listener repeats
                // the one from onInit, so events of the next ad reach mAdListener and
                // VideoAdService the same way.
                adWorker.load();
                adWorker.setListener(new MimoRewardVideoListener() {
                    @Override
                    public void onStimulateSuccess() {
                        Log.i("CymeZo", "小米视频广告激励广告发放成功");
                    }

                    @Override
                    public void onAdPresent() {
                        Log.i("CymeZo", "小米视频广告展示");
                        mAdListener.onShow();
                    }

                    @Override
                    public void onAdLoaded(int count) {
                        Log.i("CymeZo", "小米视频广告加载，返回广告的条数：" + count);
                        mAdListener.onDataResuest();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.i("CymeZo", "小米视频广告加载失败，失败原因：" + s);
                        mAdListener.onError(s);
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.i("CymeZo", "小米视频广告消失");
                        mAdListener.onDismissed();
                    }

                    @Override
                    public void onAdClick() {
                        Log.i("CymeZo", "小米视频广告点击");
                        mAdListener.onClick();
                    }

                    @Override
                    public void onVideoStart() {
                        Log.i("CymeZo", "小米视频广告开始播放");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.i("CymeZo", "小米视频广告暂停");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("CymeZo", "小米视频广告播放完成");
                        VideoAdService.reward();
                    }
                });

                // Set only after the show and the worker swap both completed without throwing.
                r=true;
            }
            else{
                Log.i("CymeZo", "展示中：小米视频广告展示失败");
                // A not-ready worker is asked to load again so that a later show or isCanPlay can
                // succeed.
                adWorker.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CymeZo", "小米视频广告播放异常，原因："+e.getMessage());
        }
        return r;

    }

    @Override
    public void destroy() {
        try {
            // Only the current worker is recycled; a null worker throws here and the exception is
            // caught.
            adWorker.recycle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCanPlay() {
        // The null check makes this return false instead of throwing when onInit could not build
        // the worker.
        return adWorker != null && adWorker.isReady();
    }
}
