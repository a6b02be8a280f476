/*
 * Stand-in for a helper of the ad service's SDK (it can't be had): makes a file readable by all,
 * and a folder readable and passable by all.
 */
package com.miui.zeus.utils.io;

import java.io.File;

public class FileHelper {

	public static void setFilePermissions(File file) {
		file.setReadable(true, false);
	}

	public static void setDirPermissions(File dir) {
		dir.setReadable(true, false);
		dir.setExecutable(true, false);
	}
}
