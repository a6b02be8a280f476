/*
 * Checks CrashRecorder.recordCrash. A non-empty crash is logged under the tag "Analytics" and,
 * with debug on, appended to a file named by the day under zeus/monitor/crash. A day's file that
 * reaches 1 MB is renamed with an "@" index, and the oldest files are removed. setUp inits the
 * SDK, empties the folder and turns debug on before each test.
 */
package com.miui.zeus.crash;

import static host.TestHost.logged;
import static host.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymezo.libadxiaomi.InitSDK;
import com.miui.zeus.utils.ContextHolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashRecorderTest {

	/** The recorder keeps the application of the test that first made it, and so its folder. */
	private static File crashDir;

	private final String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
	private CrashRecorder recorder;

	@Before
	public void setUp() {
		start("MI_AD_APPID", "2882303761517");
		new InitSDK().onInit();
		recorder = CrashRecorder.getInstance();
		if (crashDir == null) {
			crashDir = new File(ContextHolder.getContext().getFilesDir(), "zeus/monitor/crash");
		}
		// mkdirs is needed because listFiles returns null for a missing folder or a plain file,
		// and the loop would then throw. One test leaves such a file behind.
		crashDir.mkdirs();
		for (File file : crashDir.listFiles()) {
			file.delete();
		}
		recorder.setDebugOn(true);
	}

	private File file(String name) {
		return new File(crashDir, name);
	}

	private boolean tracked() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			// A crash counts as tracked when any "Analytics" log line starts with this prefix.
			if (item.msg.startsWith("systemadsolution_crash com.miui.systemAdSolution {exception=")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aCrashIsTrackedAndAppendedToTheDaysFile() throws Exception {
		recorder.recordCrash("java.lang.IllegalStateException: boom", "banner");
		recorder.recordCrash("java.lang.NullPointerException", "video");
		assertTrue(tracked());
		String text = new String(Files.readAllBytes(file(today).toPath()), StandardCharsets.UTF_8);
		// Each record starts with an "exception:" line and holds "module_name:" and a sha1 of 40
		// lowercase hex digits. The second crash is appended to the same day's file.
		assertTrue(text.startsWith("exception:java.lang.IllegalStateException: boom\n"));
		assertTrue(text.contains("module_name:banner\n"));
		assertTrue(text.contains("exception:java.lang.NullPointerException\n"));
		assertTrue(text.matches("(?s).*sha1:[0-9a-f]{40}\n.*"));
	}

	@Test
	public void anEmptyCrashDoesNothingAndDebugOffWritesNoFile() {
		// An empty crash is neither logged nor written.
		recorder.recordCrash("", "banner");
		assertFalse(tracked());
		assertFalse(file(today).exists());

		recorder.setDebugOn(false);
		recorder.recordCrash("java.lang.NullPointerException", "banner");
		assertTrue(tracked());
		// With debug off the crash is still logged, but no file is written.
		assertFalse(file(today).exists());
	}

	@Test
	public void aCrashFolderThatCannotBeListedStillLetsTheCrashBeTracked() throws Exception {
		crashDir.delete();
		// A plain file in place of the folder makes listing fail. finally deletes it so the next
		// setUp can make the folder again.
		crashDir.createNewFile();
		try {
			recorder.recordCrash("java.lang.NullPointerException", "banner");
			assertTrue(tracked());
		} finally {
			crashDir.delete();
		}
	}

	@Test
	public void aDaysFileOf1MBIsRenamedPastTheHighestIndex() throws Exception {
		RandomAccessFile full = new RandomAccessFile(file(today), "rw");
		// Exactly 1024 * 1024 = 1048576 bytes, the size at which the day's file is rolled over.
		full.setLength(1024 * 1024);
		full.close();
		file(today + "@1").createNewFile();
		file(today + "@3").createNewFile();

		recorder.recordCrash("java.lang.NullPointerException", "banner");
		// The highest index present is 3, so the full file becomes @4 and the gap at @2 stays
		// empty. A new day's file holds only this one crash, well under 1 KB.
		assertEquals(1024 * 1024, file(today + "@4").length());
		assertTrue(file(today).length() < 1024);
		assertFalse(file(today + "@2").exists());
	}

	@Test
	public void onlyThe30NewestFilesAreKept() throws Exception {
		long now = System.currentTimeMillis();
		for (int i = 0; i < 31; i++) {
			File old = file("200001" + (10 + i));
			old.createNewFile();
			// One day is 86400000 ms, so i = 0 is last modified 40 days ago (the oldest) and i =
			// 30 ten days ago.
			old.setLastModified(now - (40 - i) * 86400000L);
		}

		recorder.recordCrash("java.lang.NullPointerException", "banner");
		assertFalse(file("20000110").exists());
		assertTrue(file("20000111").exists());
		// 31 old files plus the day's new file make 32; removing only the oldest (i = 0) leaves
		// 31.
		assertEquals(31, crashDir.listFiles().length);
	}
}
