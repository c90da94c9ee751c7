// Stand-in for Analytics v3's field names: there is no analytics server here.
package com.google.analytics.tracking.android;

public final class Fields {
	public static final String SCREEN_NAME = "screenName";
}
