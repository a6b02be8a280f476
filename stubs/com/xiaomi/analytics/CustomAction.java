/*
 * Stand-in for the analytics service (it is not rebuilt): an event's parameters.
 */
package com.xiaomi.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomAction {

	private final Map<String, Object> params = new LinkedHashMap<>();

	public CustomAction addParam(String key, String value) {
		params.put(key, value);
		return this;
	}

	public CustomAction addParam(String key, int value) {
		params.put(key, value);
		return this;
	}

	public CustomAction addParam(String key, long value) {
		params.put(key, value);
		return this;
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
