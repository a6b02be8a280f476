/*
 * Records crash reports through a shared singleton. recordCrash sends the crash text as a custom
 * analytics event, together with app version, package name, time, APK SHA-1, system name, module
 * name and debug flag. saveCrash then appends the same fields as key:value lines to a per-day log
 * file, but only when debug is on. The log goes to a per-package folder on external storage when
 * write permission is granted and the card is mounted, and otherwise under the app's files
 * directory with permissions set. Before each append the day's file is moved aside once it reaches
 * 1 MiB, and the folder is trimmed to its 30 newest files.
 */
package com.miui.zeus.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.miui.zeus.logging.ZeusLog;
import com.miui.zeus.utils.ArrayHelper;
import com.miui.zeus.utils.ContextHolder;
import com.miui.zeus.utils.io.FileHelper;
import com.miui.zeus.utils.io.StreamHelper;
import com.miui.zeus.utils.system.SystemInfo;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.CustomAction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

class CrashRecorder {
	private static final String TAG = "CrashMonitorRecorder";

	private static final String TRACKER_NAME = "systemadsolution_crash";
	private static final String TRACK_EVENT = "com.miui.systemAdSolution";

	private static final String KEY_EXCEPTION = "exception";
	private static final String KEY_DEBUG = "debug";
	private static final String KEY_VERSION = "version";
	private static final String KEY_PACKAGE_NAME = "package_name";
	private static final String KEY_TIME = "time";
	private static final String KEY_SHA1 = "sha1";
	private static final String KEY_MIUI_NAME = "miui_name";
	private static final String KEY_MODULE_NAME = "module_name";

	private static final String SEPARATOR = ":";
	private static final long MAX_FILE_SIZE = 1024 * 1024;
	/**
	 * On each save, files beyond this count, the oldest by modification time, are deleted.
	 */
	private static final int MAX_FILE_COUNT = 30;

	private static final String CRASH_DIR = "zeus/monitor/crash/";

	private String apkSha1;
	private Context context;
	private boolean debugOn;
	/**
	 * Set by getCrashDir only when it picks internal storage and never reset; saveCrash then sets
	 * the day file's permissions.
	 */
	private boolean useInternalStorage;
	/**
	 * Gives an eight-digit year-month-day name, so all crashes written on one day share a file.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
	private static CrashRecorder instance;

	/**
	 * Double-checked locking builds the single instance on first use; the constructor captures the
	 * context from ContextHolder only at that moment.
	 */
	public static CrashRecorder getInstance() {
		if (instance == null) {
			synchronized (CrashRecorder.class) {
				if (instance == null) {
					instance = new CrashRecorder();
				}
			}
		}
		return instance;
	}

	private CrashRecorder() {
		context = ContextHolder.getContext();
	}

	public void setDebugOn(boolean on) {
		this.debugOn = on;
	}

	public void recordCrash(String crash, String moduleName) {
		SystemInfo.ensureInitialized();
		// Null or empty crash text is dropped before any event or file is written.
		if (TextUtils.isEmpty(crash)) {
			return;
		}
		CustomAction action = Actions.newCustomAction();
		action.addParam(KEY_EXCEPTION, crash);
		action.addParam(KEY_VERSION, SystemInfo.getVersionCode(context));
		action.addParam(KEY_PACKAGE_NAME, context.getPackageName());
		action.addParam(KEY_TIME, System.currentTimeMillis());
		action.addParam(KEY_SHA1, getApkSha1());
		action.addParam(KEY_MIUI_NAME, SystemInfo.getMiuiName());
		action.addParam(KEY_MODULE_NAME, moduleName);
		action.addParam(KEY_DEBUG, SystemInfo.isDebug() + "");

		Analytics analytics = Analytics.getInstance(context);
		analytics.setDebugOn(debugOn);
		analytics.getTracker(TRACKER_NAME).track(TRACK_EVENT, action);

		// The analytics event is sent whatever debugOn is; only the file copy depends on it.
		saveCrash(crash, moduleName);
	}

	private void saveCrash(String crash, String moduleName) {
		if (context == null || TextUtils.isEmpty(crash) || !debugOn) {
			return;
		}
		File dir = getCrashDir();
		String fileName = dateFormat.format(new Date());
		File file = new File(dir, fileName);
		// Rotation runs before the append. If today's file already holds 1 MiB it is moved aside,
		// and the write below starts a new file under the plain date name.
		renameWithIndex(dir, fileName, file);
		// Trimming runs after rotation, so a file that was just renamed is counted too.
		trimOldFiles(dir);
		// After a rotation the day file no longer exists, so its permissions are set only when it
		// is already present.
		if (useInternalStorage && file.exists()) {
			FileHelper.setFilePermissions(file);
		}

		StringBuffer sb = new StringBuffer();
		appendField(sb, KEY_EXCEPTION, crash);
		appendField(sb, KEY_VERSION, SystemInfo.getVersionCode(context));
		appendField(sb, KEY_PACKAGE_NAME, context.getPackageName());
		appendField(sb, KEY_TIME, System.currentTimeMillis());
		appendField(sb, KEY_SHA1, getApkSha1());
		appendField(sb, KEY_MIUI_NAME, SystemInfo.getMiuiName());
		appendField(sb, KEY_MODULE_NAME, moduleName);
		appendField(sb, KEY_DEBUG, SystemInfo.isDebug());
		sb.append("----------------------------------------------\n");
		RandomAccessFile raf = null;
		try {
			// Mode rw creates the file if it is absent, and seeking to its length makes the write
			// append rather than overwrite.
			raf = new RandomAccessFile(file, "rw");
			raf.seek(raf.length());
			raf.write(sb.toString().getBytes());
		} catch (Exception e) {
			ZeusLog.error(TAG, "saveCrash", e);
		} finally {
			StreamHelper.closeQuietly(raf);
		}
	}

	private void trimOldFiles(File dir) {
		File[] files = dir.listFiles();
		if (files != null && files.length > MAX_FILE_COUNT) {
			// newest first
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File file0, File file1) {
					long time0 = file0.lastModified();
					long time1 = file1.lastModified();
					return Long.compare(time1, time0);
				}
			});
			// After the sort the oldest files sit from index MAX_FILE_COUNT on: with 33 files,
			// entries 30 to 32 are deleted.
			for (int i = MAX_FILE_COUNT; i < files.length; i++) {
				files[i].delete();
			}
		}
	}

	private void renameWithIndex(File dir, final String prefix, File file) {
		if (file.length() >= MAX_FILE_SIZE) {
			File[] files = dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					// Accepts only earlier rotated files of the same day, which carry an @ suffix.
					return filename.startsWith(prefix) && filename.contains("@");
				}
			});
			File dest;
			if (ArrayHelper.isNullOrEmpty(files)) {
				dest = new File(dir, prefix + "@1");
			} else {
				// Uses one more than the highest numeric suffix: with prefix@1 and prefix@3
				// present, the file becomes prefix@4. Suffixes that are not all digits are
				// skipped.
				int index = 0;
				for (File f : files) {
					String fileName = f.getName();
					String[] fileNameArray = fileName.split("@");
					if (fileNameArray.length > 1 && TextUtils.isDigitsOnly(fileNameArray[1])) {
						int i = Integer.parseInt(fileNameArray[1]);
						index = i > index ? i : index;
					}
				}
				dest = new File(dir, prefix + "@" + (index + 1));
			}
			file.renameTo(dest);
		}
	}

	private File getCrashDir() {
		// External storage is used only when write permission is granted and media is mounted; in
		// all other cases the files directory is used.
		boolean hasSDCardPermission = context.getPackageManager().checkPermission(
				"android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		boolean isSDCardMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (hasSDCardPermission && isSDCardMounted) {
			StringBuffer sb = new StringBuffer();
			sb.append(CRASH_DIR).append(context.getPackageName()).append("/");
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), sb.toString());
			if (!file.exists()) {
				file.mkdirs();
			}
			return file;
		} else {
			File file = new File(context.getFilesDir(), CRASH_DIR);
			if (!file.exists()) {
				file.mkdirs();
			}
			FileHelper.setDirPermissions(file);
			useInternalStorage = true;
			return file;
		}
	}

	private void appendField(StringBuffer sb, String key, Object value) {
		// Each field becomes one line, key, colon, value, for example version:12.
		sb.append(key).append(SEPARATOR).append(value).append("\n");
	}

	/**
	 * get the sha1 value of current apk file
	 * 
	 * @return sha1 value of current apk file, null when it cannot be read
	 */
	private String getApkSha1() {
		// Cached after the first successful hash; if hashing fails the field stays null, and the
		// APK is read again on the next call.
		if (!TextUtils.isEmpty(apkSha1)) {
			return apkSha1;
		}
		String path = context.getPackageResourcePath();
		File file = new File(path);
		// When the APK path does not exist the cached value is returned, which is null on first
		// use.
		if (!file.exists())
			return apkSha1;

		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The APK is hashed in 512 KiB chunks, so it is never held in memory whole.
			byte[] buffer = new byte[512 * 1024];
			MessageDigest digester = MessageDigest.getInstance("SHA-1");

			int len;
			while ((len = in.read(buffer)) != -1) {
				digester.update(buffer, 0, len);
			}
			byte[] contentDigest = digester.digest();

			StringBuffer resultSb = new StringBuffer(contentDigest.length * 2);
			for (int i = 0; i < contentDigest.length; i++) {
				byte b = contentDigest[i];
				// Each byte becomes two lowercase hex digits, high nibble first. Masking before
				// the shift keeps negative bytes in range: byte 0xFA gives (0xFA & 0xf0) >> 4 =
				// 15, so 'f', then 0xFA & 0x0f = 10, so 'a'.
				resultSb.append(hexDigits[(b & 0xf0) >> 4]);
				resultSb.append(hexDigits[b & 0x0f]);
			}

			apkSha1 = resultSb.toString();

		} catch (Exception e) {
			ZeusLog.error(TAG, "getApkSHA1", e);

		} finally {
			StreamHelper.closeQuietly(in);
		}

		return apkSha1;
	}
}
