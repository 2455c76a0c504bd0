// Stand-in for AdMob: the reward for a watched video (the game works out the amount itself).
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, unlike AdMob's.
 */
public class RewardItem {
}
