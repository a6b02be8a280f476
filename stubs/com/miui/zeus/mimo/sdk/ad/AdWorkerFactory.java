/*
 * Stand-in for the ad service's SDK (an ad service is not rebuilt): workers that load from the
 * position id they are given and show a plain placeholder, answering at once on the calling
 * thread.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

	private static final String NO_POSITION = "no position id";

	public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener,
			AdType type) {
		return new AdWorker(context, container, listener, type);
	}

	public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType type) {
		return new RewardVideoAdWorker(positionId);
	}

	private static class AdWorker implements IAdWorker {

		private final Context context;
		private final ViewGroup container;
		private final MimoAdListener listener;
		private final AdType type;
		private boolean ready;
		private View adView;

		AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
			this.context = context;
			this.container = container;
			this.listener = listener;
			this.type = type;
		}

		@Override
		public void load(String positionId) {
			if (TextUtils.isEmpty(positionId)) {
				ready = false;
				listener.onAdFailed(NO_POSITION);
				return;
			}
			ready = true;
			listener.onAdLoaded(1);
		}

		@Override
		public void loadAndShow(String positionId) {
			load(positionId);
			show();
		}

		@Override
		public boolean isReady() {
			return ready;
		}

		/** Adds one solid placeholder: a strip for the banner, filling the container otherwise. */
		@Override
		public void show() {
			if (!ready) {
				return;
			}
			ready = false;
			boolean banner = type == AdType.AD_BANNER;
			adView = new View(context);
			adView.setBackgroundColor(banner ? Color.BLUE : Color.DKGRAY);
			int height = banner ? (int) (50 * context.getResources().getDisplayMetrics().density)
					: ViewGroup.LayoutParams.MATCH_PARENT;
			container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			adView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClick();
					recycle();
					listener.onAdDismissed();
				}
			});
			listener.onAdPresent();
		}

		@Override
		public void recycle() {
			if (adView != null) {
				container.removeView(adView);
				adView = null;
			}
		}
	}

	private static class RewardVideoAdWorker implements IRewardVideoAdWorker {

		private final String positionId;
		private MimoRewardVideoListener listener;
		private boolean ready;

		RewardVideoAdWorker(String positionId) {
			this.positionId = positionId;
		}

		@Override
		public void setListener(MimoRewardVideoListener listener) {
			this.listener = listener;
		}

		/** Answers the listener that is set by then; a load before setListener reports to none. */
		@Override
		public void load() {
			ready = !TextUtils.isEmpty(positionId);
			if (listener == null) {
				return;
			}
			if (ready) {
				listener.onAdLoaded(1);
			} else {
				listener.onAdFailed(NO_POSITION);
			}
		}

		@Override
		public boolean isReady() {
			return ready;
		}

		/** Plays the whole video at once. */
		@Override
		public void show() {
			if (!ready) {
				return;
			}
			ready = false;
			listener.onAdPresent();
			listener.onVideoStart();
			listener.onVideoComplete();
			listener.onStimulateSuccess();
			listener.onAdDismissed();
		}

		@Override
		public void recycle() {
			ready = false;
		}
	}
}
