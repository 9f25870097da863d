// Stand-in for Google Mobile Ads (AdMob), which can't be had here.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's item has getType and getAmount.
 */
public interface RewardItem {
}
