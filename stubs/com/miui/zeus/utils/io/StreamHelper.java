/*
 * Stand-in for a helper of the ad service's SDK (it can't be had).
 */
package com.miui.zeus.utils.io;

import java.io.Closeable;
import java.io.IOException;

public class StreamHelper {

	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}
}
