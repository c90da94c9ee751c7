// Stand-in for Mobile Ads' interstitial: there is no ad server, so a request counts as loaded, and
// show() uses the ad up until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean cargado = false;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	public void setAdListener(AdListener listener) { this.listener = listener; }
	public boolean isLoaded() { return cargado; }

	public void loadAd(AdRequest request) {
		cargado = true;
		if (listener != null) listener.onAdLoaded();
	}

	public void show() {
		cargado = false;
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
