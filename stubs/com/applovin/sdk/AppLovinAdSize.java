// Stand-in for the AppLovin SDK, which can't be had here.
package com.applovin.sdk;

public class AppLovinAdSize {
    /**
     * The SDK also defines BANNER, MREC and LEADER.
     */
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
