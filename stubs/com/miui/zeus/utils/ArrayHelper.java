/*
 * Stand-in for a helper of the ad service's SDK (it can't be had).
 */
package com.miui.zeus.utils;

public class ArrayHelper {

	public static boolean isNullOrEmpty(Object[] array) {
		return array == null || array.length == 0;
	}
}
