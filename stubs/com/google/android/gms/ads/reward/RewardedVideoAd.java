// Stand-in for AdMob: a rewarded video that loads at once and, when shown, plays no video but
// tells its listener opened, started, rewarded, completed and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	
	private RewardedVideoAdListener listener;
	private boolean loaded;
	
	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Always loads: onRewardedVideoAdFailedToLoad is never called, where AdMob calls it when no ad
	 * fills.
	 */
	public void loadAd(String adUnitId, AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onRewardedVideoAdLoaded();
				}
			}
		});
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRewardedVideoAdOpened();
					listener.onRewardedVideoStarted();
					// onRewardedVideoAdLeftApplication is never sent.
					listener.onRewarded(new RewardItem());
					listener.onRewardedVideoCompleted();
					listener.onRewardedVideoAdClosed();
				}
			}
		});
	}
	
	// Nothing plays, so there is nothing to resume.
	public void resume(Context context) {
	}
	
	public void destroy(Context context) {
		listener = null;
		loaded = false;
	}
	
	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
