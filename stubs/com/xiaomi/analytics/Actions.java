/*
 * Stand-in for the analytics service (it is not rebuilt).
 */
package com.xiaomi.analytics;

public class Actions {

	public static CustomAction newCustomAction() {
		return new CustomAction();
	}
}
