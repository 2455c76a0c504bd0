// Stand-in for AdMob: a banner view that shows no ad (no network, no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View; AdMob's is a ViewGroup.
 */
public class AdView extends View {
	
	public AdView(Context context) {
		super(context);
	}
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// There is no ad to fetch: the banner stays empty.
	public void loadAd(AdRequest request) {
	}
}
