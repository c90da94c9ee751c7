// Stand-in for Mobile Ads' AdListener: empty callbacks for the app to override.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
}
