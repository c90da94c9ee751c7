// Stand-in for Analytics v3's EasyTracker: there is no analytics server, so each hit is written to
// the Android log (tag EasyTracker).
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker extends Tracker {
	private static final String TAG = "EasyTracker";
	private static EasyTracker instancia;

	public static synchronized EasyTracker getInstance(Context context) {
		if (instancia == null) instancia = new EasyTracker();
		return instancia;
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop " + activity.getClass().getSimpleName());
	}

	public void send(Map<String, String> campos) {
		Log.i(TAG, campos.toString());
	}
}
