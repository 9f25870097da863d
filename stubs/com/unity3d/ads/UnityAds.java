// Stand-in for Unity Ads, which can't be had here: initialize makes the placements that the
// activity shows ready on the main thread's next turn; show plays a ready placement through at
// once, and it is ready again on the next turn.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    /**
     * Only COMPLETED here; the SDK also reports SKIPPED and ERROR.
     */
    public enum FinishState { COMPLETED }

    /**
     * No errors here, unlike the SDK's enum, which lists many.
     */
    public enum UnityAdsError { }

    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        ready.clear();
        listener = unityAdsListener;
        makeReady("video");
        makeReady("rewardedVideo");
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            makeReady(placementId);
        }
    }

    private static void makeReady(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready.add(placementId)) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
