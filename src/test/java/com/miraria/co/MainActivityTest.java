/*
 * Drives MainActivity through Robolectric and checks it only from outside: log messages, view
 * visibility, toasts, started intents and the vibrator shadow. The ad libraries complete their
 * loads only when the main looper is idled, so the ad tests call runMainThread before showing.
 * Most checks count exact log messages, so the expected strings must match MainActivity's text
 * character for character, trailing spaces included.
 */
package com.miraria.co;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The text UnitySendMessage logs when the game is granted 25; counting it gives the number of
     * rewards sent.
     */
    private static final String REWARD = "Advertisement.UpdateReward(25)";
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity that
     * setup() has taken through create, start, postCreate, resume and visible.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Counts whole-message matches under any tag, so a partial or differently spaced message
     * counts as 0.
     */
    private static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    /** The ads load on the main thread's next turn. */
    private static void runMainThread() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launchLaysTheAdsOverTheUnityPlayer() {
        assertSame(activity, MainActivity.getActivityInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        assertEquals("com.miraria.co", activity.getPackageName());
        assertTrue(FlurryAgent.isSessionActive());
        activity.InitAdsInGame();
        assertEquals(1, logged("---------InitAdsInGame "));
    }

    @Test
    public void rewardedVideoRotatesUnityAppLovinAdMobAndRewardsEachOnce() {
        // Idling completes the loads posted during setup, so all three networks have a rewarded
        // video ready.
        runMainThread();
        String[] shown = {"-----------showUnityAdsRewardedVideo", "-----------showAppLovinRewardedVideo",
                "-----------showAdmobRewardedVideo"};
        // Each call moves on to the next network, and the reward count rises by one per show,
        // reaching 3 after the third call.
        for (int i = 0; i < shown.length; i++) {
            activity.ShowRewardedVideo();
            assertEquals(1, logged(shown[i]));
            assertEquals(i + 1, logged(REWARD));
        }
    }

    /**
     * After one idle, the first three calls use up each network's ready video, and the fourth
     * finds none because reloads and Unity Ads' re-readying only arrive on a later looper turn. So
     * three rewards are logged, and the fourth call is the one that must toast.
     */
    private void showRewardedVideoWithNothingReady() {
        runMainThread();
        for (int i = 0; i < 4; i++) {
            activity.ShowRewardedVideo();
        }
        assertEquals(3, logged(REWARD));
    }

    @Test
    public void rewardedVideoWithNothingReadyToastsInEnglishThenShowsAgain() {
        showRewardedVideoWithNothingReady();
        assertFalse(MainActivity.isZh(activity));
        assertEquals("Videos could not be shown right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        // Idling completes the loads and re-readying posted after the earlier shows, so the next
        // call rewards again: the count goes from 3 to 4.
        runMainThread();
        activity.ShowRewardedVideo();
        assertEquals(4, logged(REWARD));
    }

    @Test
    @Config(qualifiers = "zh")
    public void rewardedVideoWithNothingReadyToastsInChineseUnderZh() {
        showRewardedVideoWithNothingReady();
        assertTrue(MainActivity.isZh(activity));
        assertEquals("没有视频了，请检查网络，一会儿再试.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialRotatesAdMobUnityAppLovinShowsEachOnceAndReloads() {
        // Interstitials are consumed on show, and reloads land only on a later looper turn. So
        // before an idle, a fourth call must not log AdMob again; after idling, the next call is
        // expected to log Unity Ads a second time.
        runMainThread();
        String[] shown = {"---------AdmobInterstitial Displayed", "---------UnityAdsInterstitial Displayed",
                "---------AppLovinInterstitial Displayed"};
        for (String displayed : shown) {
            activity.ShowInterstitial();
            assertEquals(1, logged(displayed));
        }
        activity.ShowInterstitial();
        assertEquals(1, logged(shown[0]));
        runMainThread();
        activity.ShowInterstitial();
        assertEquals(2, logged(shown[1]));
        // Interstitials never send the reward message.
        assertEquals(0, logged(REWARD));
    }

    @Test
    public void bannerAndRectangleShowAndHide() {
        activity.HideAdmobBar();
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        activity.ShowAdmobBar();
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        activity.ShowAdmobRect();
        assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
        activity.HideAdmobRect();
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void rateAppOpensTheMarketOrToastsWhereNothingCan() {
        // Robolectric resolves every intent by default, so the first call starts the market
        // intent. checkActivities(true) makes startActivity throw ActivityNotFoundException when
        // nothing handles the intent, and the second call is expected to end in the toast.
        activity.ShowRateApp();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.miraria.co", intent.getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.ShowRateApp();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flurryLogEventReachesTheSession() {
        activity.FlurryLogEvent(2);
        assertTrue(FlurryAgent.isSessionActive());
        assertEquals(1, logged("FlurryLogEvent: mode 2"));
    }

    @Test
    public void vibrateMapsTheTypeToAPatternPlayedOnce() {
        // The shadow keeps the last vibrate call's pattern and repeat. A pattern is a wait, then
        // an on time in milliseconds, and a repeat of -1 means it plays once.
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        activity.DoVibrate(3);
        assertArrayEquals(new long[]{0, 100}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        activity.DoVibrate(-1);
        assertArrayEquals(new long[]{0, 300}, vibrator.getPattern());
    }

    @Test
    public void lifecycleAndKeysPassToTheUnityPlayer() {
        // The expected Unity log traces this: "resume" from setup, then this pause and resume, and
        // "quit" from destroy.
        controller.pause().resume();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.stop().destroy();
        // UnitySendMessage logs under this tag too, so the exact list holds only because this test
        // sends no reward.
        List<String> unity = ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("resume", "pause", "resume", "quit"), unity);
    }
}
