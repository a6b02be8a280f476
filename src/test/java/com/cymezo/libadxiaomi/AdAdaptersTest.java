/*
 * Exercises each ad adapter against the AdWorkerFactory workers, which load, show and answer on
 * the calling thread, so a test can check Heard's event list right after the call that caused it.
 * Each test first calls TestHost.start, with the meta-data key its adapter reads or with no keys
 * to take the missing-id path. The adapter's callbacks reach the fresh Heard in order. Views are
 * found through the activity that start returned.
 */
package com.cymezo.libadxiaomi;

import static host.TestHost.logged;
import static host.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.utils.ContextHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Heard;
import zygame.ipk.service.VideoAdService;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {

	/**
	 * The worker reports "no position id" when the id is empty or absent, and Heard.onError
	 * prefixes "onError ", which gives this expected event.
	 */
	private static final String NO_ID = "onError no position id";

	/**
	 * JUnit makes a new instance for each test method, so every test starts with an empty event
	 * list.
	 */
	private final Heard heard = new Heard();

	@Test
	public void initSdkInitsWithTheAppIdAndLogsAFailureWithoutIt() {
		Activity activity = start("MI_AD_APPID", "2882303761517");
		new InitSDK().onInit();
		assertTrue(logged("接口回调：小米广告初始化成功"));
		// The SDK init keeps the application context in ContextHolder; assertSame checks that it
		// is this activity's and not one left by an earlier test.
		assertSame(activity.getApplicationContext(), ContextHolder.getContext());

		// A new start with no keys leaves the app id absent, which the init treats as empty, so
		// the failure line is logged.
		start();
		new InitSDK().onInit();
		assertTrue(logged("接口回调：小米广告初始化失败"));
	}

	@Test
	public void bannerShowsAtTheBottomCentreAndCloseHidesIt() {
		Activity activity = start("MI_BannerID", "banner_1");
		BannerSDK banner = new BannerSDK(activity, heard);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The test expects the banner's container to be the last view added to the content view,
		// laid out at the bottom centre.
		FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);

		assertTrue(banner.show());
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(1, container.getChildCount());
		// The placeholder's click listener reports the click, removes the view and then reports
		// the dismissal. That gives the onClick, onDismissed order and the empty container checked
		// next.
		container.getChildAt(0).performClick();
		assertEquals(Arrays.asList("onDataResuest", "onShow", "onClick", "onDismissed"), heard.events);
		assertEquals(0, container.getChildCount());

		// close only hides the container (GONE); destroy is what leaves it with no child.
		banner.show();
		banner.close();
		assertEquals(View.GONE, container.getVisibility());
		banner.destroy();
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void bannerWithoutAnIdReportsTheError() {
		BannerSDK banner = new BannerSDK(start(), heard);
		assertTrue(banner.show());
		// show still returns true when nothing loaded; the only event is the error from the load.
		assertEquals(Arrays.asList(NO_ID), heard.events);
	}

	@Test
	public void interstitialShowsTheAdLoadedAtInitAndLoadsTheNext() {
		Activity activity = start("MI_AD_PUBLIC_ID", "inter_1");
		InterstitialAd ad = new InterstitialAd(activity, heard);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The count is taken after construction, so the check after show counts only the view that
		// show adds.
		int children = decor.getChildCount();
		assertEquals(Arrays.asList("onDataResuest"), heard.events);

		assertTrue(ad.show());
		assertEquals(children + 1, decor.getChildCount());
		// The second onDataResuest comes from the next ad, which is loaded straight after the
		// first is shown.
		assertEquals(Arrays.asList("onDataResuest", "onShow", "onDataResuest"), heard.events);
		ad.destroy();
		assertEquals(children, decor.getChildCount());
	}

	@Test
	public void interstitialWithNothingReadyReturnsFalseAndLoadsAgain() {
		InterstitialAd ad = new InterstitialAd(start(), heard);
		assertFalse(ad.show());
		// Two errors: one from the load at construction and one from loading again when show finds
		// nothing ready.
		assertEquals(Arrays.asList(NO_ID, NO_ID), heard.events);
	}

	@Test
	public void splashShowsInTheHostsContainer() {
		Activity activity = start("MI_START_POSITION_ID", "splash_1");
		StartAd startAd = new StartAd();
		startAd.mContainer = new FrameLayout(activity);
		assertTrue(startAd.start(heard));
		// The splash's view goes into the mContainer that the host set before start.
		assertEquals(1, startAd.mContainer.getChildCount());
		startAd.mContainer.getChildAt(0).performClick();
		assertEquals(Arrays.asList("onDataResuest", "onShow", "onClick", "onDismissed"), heard.events);
	}

	@Test
	public void splashReportsAMissingIdAndReturnsFalseOnlyWhenStartingThrows() {
		Activity activity = start();
		StartAd startAd = new StartAd();
		startAd.mContainer = new FrameLayout(activity);
		// With no id, start still returns true and only the error is heard.
		assertTrue(startAd.start(heard));
		assertEquals(Arrays.asList(NO_ID), heard.events);

		start("MI_START_POSITION_ID", "splash_1");
		// This StartAd has no mContainer, so starting it throws inside, and that is the one case
		// where start returns false.
		assertFalse(new StartAd().start(heard));
	}

	@Test
	public void videoPlaysAReadyVideoPaysTheRewardAndKeepsOneLoading() {
		Activity activity = start("MI_VIDEO_POSITION_ID", "video_1");
		VideoAd ad = new VideoAd(activity, heard);
		assertTrue(logged("start"));
		// Already playable, because the reward worker's load answers before the constructor
		// returns.
		assertTrue(ad.isCanPlay());
		// getRewardCount is a static call whose count may include rewards from earlier tests, so
		// the test compares the change.
		int rewards = VideoAdService.getRewardCount();

		assertTrue(ad.show());
		assertEquals(rewards + 1, VideoAdService.getRewardCount());
		// The worker's show calls onAdPresent, onVideoStart, onVideoComplete, onStimulateSuccess
		// and onAdDismissed in one go. Only onShow and onDismissed reach Heard, and the reward
		// count rises by one.
		assertEquals(Arrays.asList("onShow", "onDismissed"), heard.events);
		// Still playable after the show, because another video is loaded once one plays.
		assertTrue(ad.isCanPlay());
		ad.destroy();
		assertFalse(ad.isCanPlay());
	}

	@Test
	public void videoWithNothingReadyReturnsFalseAndLoadsAgain() {
		VideoAd ad = new VideoAd(start(), heard);
		int rewards = VideoAdService.getRewardCount();
		assertFalse(ad.isCanPlay());
		assertFalse(ad.show());
		assertEquals(Arrays.asList(NO_ID), heard.events);
		assertEquals(rewards, VideoAdService.getRewardCount());
	}
}
