// Stand-in for the AppLovin SDK, which can't be had here: an ad carries nothing.
package com.applovin.sdk;

public class AppLovinAd {
}
