// Stand-in for Mobile Ads' AdSize: there is no ad service here. Only the size the app names.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
