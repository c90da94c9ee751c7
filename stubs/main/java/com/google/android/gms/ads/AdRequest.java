// Stand-in for Mobile Ads' AdRequest: there is no ad server, so a request carries nothing to send.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {
		public Builder tagForChildDirectedTreatment(boolean paraNinos) { return this; }
		public Builder addTestDevice(String dispositivo) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
