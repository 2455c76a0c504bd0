// Stand-in for AdMob: receives what a rewarded video does.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	
	void onRewardedVideoAdLoaded();
	
	void onRewardedVideoAdOpened();
	
	void onRewardedVideoStarted();
	
	void onRewardedVideoAdClosed();
	
	void onRewarded(RewardItem item);
	
	void onRewardedVideoAdLeftApplication();
	
	void onRewardedVideoAdFailedToLoad(int errorCode);
	
	void onRewardedVideoCompleted();
}
