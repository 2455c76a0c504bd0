// Stand-in for AdMob: the entry point; there is no ad service to set up.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	
	public static void initialize(Context context, String appId) {
	}
	
	/**
	 * New each call; AdMob returns a singleton.
	 */
	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}
