/*
 * Sets up the host, inits the ad SDK, records one crash with debug on and prints the day's crash
 * file. The file is found the way CrashRecorderTest finds it: under the application's files
 * folder, at zeus/monitor/crash, named by the day as yyyyMMdd.
 */
package com.miui.zeus.crash;

import com.cymezo.libadxiaomi.InitSDK;
import com.miui.zeus.utils.ContextHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.TestHost;

/**
 * Records one crash with debug on and prints the file it wrote. Run it with:
 * mvn -q test -Dtest='*Example'
 */
@RunWith(RobolectricTestRunner.class)
public class CrashRecorderExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		TestHost.start("MI_AD_APPID", "2882303761517");
		// Must come first, because the file's folder is taken from the context that the SDK init
		// puts in ContextHolder.
		new InitSDK().onInit();
		CrashRecorder recorder = CrashRecorder.getInstance();
		recorder.setDebugOn(true);
		recorder.recordCrash("java.lang.IllegalStateException: example", "banner");

		String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
		File file = new File(ContextHolder.getContext().getFilesDir(), "zeus/monitor/crash/" + day);
		System.out.println(file + ":\n" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
