/*
 * Plays one session with no assertions: MainActivity is taken through setup, then the game's entry
 * points are called in order. The main looper is idled between steps so that ad loads and reloads
 * posted to it complete before the next show. Log output goes to standard out so the session can
 * be read there.
 */
package com.miraria.co;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, which the Unity engine would run: Android launches MainActivity, then the game
 * calls its public methods. What the game receives shows in the log as
 * "Advertisement.UpdateReward(25)". Start: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.InitAdsInGame();
        activity.ShowRewardedVideo();
        shadowOf(getMainLooper()).idle();
        activity.ShowInterstitial();
        shadowOf(getMainLooper()).idle();
    }
}
