// Stand-in for Analytics v3's Tracker, the type that the app declares: there is no analytics server here.
package com.google.analytics.tracking.android;

public class Tracker {
}
