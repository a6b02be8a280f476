/*
 * Drives MiPay against MiCommplatform, whose login and pay answers the tests choose in advance
 * with setLoginCode and setPayCode. MiPay signs itself in on a timer thread 1.5 s after it is
 * made, so newMiPay sleeps before returning. A pay result is posted to the main looper 250 ms
 * after the answer and runs only when the test idles the looper's shadow, which deliver does.
 * setUp maps pay id 3 to alias gold_3 and gives id 7 no code.
 */
package com.dorletor.pay.libpayMI;

import static host.TestHost.logged;
import static host.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Heard;
import r242.x243.h341.BasePay;
import r242.x243.h341.PayCodeUtils;
import r242.x243.h341.q354.PayManager;
import r242.x243.j375.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class MiPayTest {

	private final Heard heard = new Heard();
	private final MiCommplatform platform = MiCommplatform.getInstance();
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = start("MI_APPID", "2882303761517", "MI_APPKEY", "5571");
		// Under channel "Mi", id "3" has alias "gold_3", which pay(3) logs as "miUniPay gold_3".
		PayCodeUtils.setPayCodes(new JSONObject("{\"Mi\":{\"3\":{\"alias\":\"gold_3\"}}}"));
		platform.setLoginCode(0);
		// With this default answer, pay(3) ends in "onPostPay false 3".
		platform.setPayCode(-18003);
		// UserInfo.userData is static; clearing it makes each test start with no user.
		UserInfo.userData = null;
	}

	/** A MiPay after its own sign-in, which runs 1.5 s after creation on a timer's thread. */
	private MiPay newMiPay() throws InterruptedException {
		MiPay miPay = new MiPay(activity, heard);
		// Two seconds covers the 1.5 s delay with room to spare; a shorter sleep could check
		// before the sign-in ran.
		Thread.sleep(2000);
		return miPay;
	}

	/** Runs the posted result, which comes 250 ms after the payment's answer. */
	private void deliver() {
		// idle runs what is already due; idleFor then moves the clock on 250 ms so the delayed
		// result runs.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	@Test
	public void initSdkInitsWithTheAppIdAndKey() {
		MiPay.initSDK(activity);
		assertTrue(logged("小米支付SDK初始化结果：[]--0"));
	}

	@Test
	public void signsInByItselfAndReinitsUserInfoWhenAlreadySignedIn() throws Exception {
		MiPay miPay = new MiPay(activity, heard);
		// Still null right after construction, since the sign-in waits 1.5 s.
		assertNull(UserInfo.userData);
		Thread.sleep(2000);
		UserInfo user = UserInfo.userData;
		assertNotNull(user.openid);
		assertEquals(user.openid, user.nickName);
		assertEquals("2", user.sex);

		assertTrue(miPay.login());
		assertTrue(logged("小米已登录"));
		// Signing in again when already signed in keeps the same UserInfo object.
		assertSame(user, UserInfo.userData);
	}

	@Test
	public void failedSignInsAreLoggedAndLeaveUserInfoUntouched() throws Exception {
		platform.setLoginCode(-102);
		MiPay miPay = newMiPay();
		platform.setLoginCode(-18006);
		miPay.login();
		platform.setLoginCode(-12);
		miPay.login();
		// Each failing code gets its own log line, ending with the code, and none of them sets a
		// user.
		assertTrue(logged("小米登陆失败：-102"));
		assertTrue(logged("小米正在登陆：-18006"));
		assertTrue(logged("小米取消登陆：-12"));
		assertNull(UserInfo.userData);
	}

	@Test
	public void paysTheAliasAndPostsTheResult250msLaterOnTheMainThread() throws Exception {
		MiPay miPay = newMiPay();
		miPay.pay(3);
		assertTrue(logged("miUniPay gold_3"));
		shadowOf(Looper.getMainLooper()).idle();
		// After idle alone nothing is heard, because the result is not due for another 250 ms.
		assertEquals(Collections.emptyList(), heard.events);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals(Arrays.asList("onPostPay false 3"), heard.events);
	}

	@Test
	public void eachPaymentAnswerPostsItsResultButInProgressPostsNothing() throws Exception {
		MiPay miPay = newMiPay();
		for (int code : new int[] { 0, -18004, -18006, -5 }) {
			platform.setPayCode(code);
			miPay.pay(3);
			deliver();
		}
		// Traced in order: 0 gives true, -18004 gives false, -18006 posts nothing and -5 gives
		// false, which leaves three results.
		assertEquals(Arrays.asList("onPostPay true 3", "onPostPay false 3", "onPostPay false 3"), heard.events);
	}

	@Test
	public void payingBeforeSignInSignsInAndThenPays() throws Exception {
		platform.setLoginCode(-12);
		// The sign-in at creation fails with -12, so pay must sign in first (with code 0 by then)
		// and then pay.
		MiPay miPay = newMiPay();
		platform.setLoginCode(0);
		platform.setPayCode(0);
		miPay.pay(3);
		deliver();
		assertEquals(Arrays.asList("onPostPay true 3"), heard.events);
		assertNotNull(UserInfo.userData);
	}

	@Test
	public void anIdWithoutAPayCodeShowsAToastOrGoesToThePayOfTheChannel() throws Exception {
		MiPay miPay = newMiPay();
		miPay.pay(7);
		// Id 7 has no pay code and no other pay is set, so a toast shows and nothing is heard.
		assertEquals("暂无法支付！", ShadowToast.getTextOfLatestToast());

		OtherPay other = new OtherPay(activity);
		PayManager.getInstance().registerPay("Other", other);
		PayManager.getInstance().setMandatoryPayString("Other");
		miPay.pay(7);
		// Once "Other" is registered and made the mandatory pay, the id with no code goes to it.
		assertEquals(Arrays.asList(7), other.paid);
	}

	/** Another pay that the host registered under a name. */
	private static class OtherPay extends BasePay {

		/**
		 * Each id passed to pay, in order; the other overrides do nothing.
		 */
		final List<Integer> paid = new ArrayList<>();

		OtherPay(Context context) {
			super(context, null);
		}

		@Override
		protected void onInit() {
		}

		@Override
		public void pay(int payId) {
			paid.add(payId);
		}

		@Override
		public Boolean login() {
			return false;
		}

		@Override
		public Boolean exit() {
			return false;
		}

		@Override
		public int getPayChannel() {
			return 0;
		}

		@Override
		public void query(int payId) {
		}

		@Override
		public void destroy() {
		}

		@Override
		public Boolean openMoreGame() {
			return false;
		}
	}
}
