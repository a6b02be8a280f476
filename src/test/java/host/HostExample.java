/*
 * Runs every adapter once, in one activity that carries all the meta-data keys, and prints
 * Robolectric's log to standard output; it asserts nothing. The order matters: InitSDK comes
 * before the ads, MiPay gets its sign-in time before login and pay, and the main looper is idled
 * and then moved on 250 ms so the pay result is delivered.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cymezo.libadxiaomi.BannerSDK;
import com.cymezo.libadxiaomi.InitSDK;
import com.cymezo.libadxiaomi.InterstitialAd;
import com.cymezo.libadxiaomi.StartAd;
import com.cymezo.libadxiaomi.VideoAd;
import com.dorletor.pay.libpayMI.MiPay;
import com.dorletor.wugan.WuGanSZ2;
import com.dorletor.wuganzxsd.WuGanZXSD;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import r242.x243.h341.PayCodeUtils;

/**
 * Does the host framework's part once under Robolectric, runs each adapter and prints the
 * log. Run it with: mvn -q test -Dtest='*Example'
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// The keys are given as key, value pairs, which TestHost.start puts into the application's
		// meta-data.
		Activity activity = TestHost.start("MI_AD_APPID", "2882303761517", "MI_BannerID", "banner_1",
				"MI_AD_PUBLIC_ID", "inter_1", "MI_START_POSITION_ID", "splash_1", "MI_VIDEO_POSITION_ID", "video_1",
				"MI_APPID", "2882303761517", "MI_APPKEY", "5571");
		PayCodeUtils.setPayCodes(new JSONObject("{\"Mi\":{\"3\":{\"alias\":\"gold_3\"}}}"));
		Heard heard = new Heard();

		new InitSDK().onInit();

		BannerSDK banner = new BannerSDK(activity, heard);
		banner.show();
		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0).performClick();
		banner.destroy();

		new InterstitialAd(activity, heard).show();

		StartAd startAd = new StartAd();
		startAd.mContainer = new FrameLayout(activity);
		// mContainer must be set before start, since the splash adds its view to it.
		startAd.start(heard);

		new VideoAd(activity, heard).show();

		MiPay.initSDK(activity);
		MiPay miPay = new MiPay(activity, heard);
		Thread.sleep(2000); // its own sign-in runs 1.5 s after creation
		miPay.login();
		// Id 7 has no pay code and shows a toast; id 3 pays alias gold_3.
		miPay.pay(7);
		miPay.pay(3);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

		// Neither IS_CLOSE key is set here, so the two channel classes are built with their keys
		// absent.
		new WuGanSZ2(activity);
		new WuGanZXSD(activity);
	}
}
