// Stand-in for Mobile Ads' banner view: there is no ad server, so it shows a plain placeholder strip
// of a banner's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final int ALTO_BANNER_DP = 50;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	public void setAdSize(AdSize adSize) {}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int alto = (int) (ALTO_BANNER_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(alto, heightMeasureSpec));
	}
}
