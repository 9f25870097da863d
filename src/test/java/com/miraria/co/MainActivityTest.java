package com.miraria.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchLaysTheAdsOverTheUnityPlayer() {
        assertSame(activity, MainActivity.getActivityInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        assertEquals("com.miraria.co", activity.getPackageName());
        assertTrue(FlurryAgent.isSessionActive());
    }
}
