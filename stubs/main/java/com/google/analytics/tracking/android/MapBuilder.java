// Stand-in for Analytics v3's MapBuilder: builds a hit's fields as a map.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> campos = new LinkedHashMap<String, String>();

	public static MapBuilder createAppView() {
		return new MapBuilder().set("hitType", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		// These are plain keys such as hitType and category, unlike the real library's &-prefixed
		// Fields keys.
		MapBuilder m = new MapBuilder().set("hitType", "event").set("category", category).set("action", action).set("label", label);
		return value == null ? m : m.set("value", value.toString());
	}

	public MapBuilder set(String key, String value) {
		campos.put(key, value);
		return this;
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(campos);
	}
}
