// Stand-in for Google Mobile Ads (AdMob), which can't be had here: the two sizes the activity names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
