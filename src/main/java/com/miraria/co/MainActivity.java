/*
 * Connects a Unity game to several ad networks, Flurry analytics and a few device features from
 * one Android activity. onCreate stores the activity in a static field, then starts AdMob (banner,
 * medium rectangle, interstitial, rewarded video), Unity Ads, AppLovin and Flurry in that order,
 * and each preloads its ads. The public show methods rotate among the networks using per-method
 * counters and fall back to whichever network has an ad ready. Listener objects reload ads after
 * they close. When a rewarded video earns a reward, they send UpdateReward with a fixed amount to
 * the Unity object named Advertisement. Banner and rectangle visibility changes and the
 * store-rating intent run on the UI thread, while vibration and Flurry events are direct calls.
 */
package com.miraria.co;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.log.DeviceLog;
import com.unity3d.ads.misc.Utilities;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.Map;

/**
 * Extends the Unity player activity, so the ad views are added to the game's own window. All ad
 * state lives in instance fields, and sInstance exposes the current activity statically.
 */
public class MainActivity extends UnityPlayerActivity{
    private static final String TAG = "MainActivityTAG------";
    /**
     * Set in onCreate and read by the rewarded-video path and ShowRateApp. It stays null until the
     * first onCreate and is replaced by each later one.
     */
    public static MainActivity sInstance;   // instance
    /**
     * AdMob rewarded video instance obtained in addAdMob. It is null only before addAdMob runs,
     * which is why every use checks it first.
     */
    protected RewardedVideoAd mRewardedVideoAd;
    /**
     * AdMob interstitial, created and first loaded in addAdMob, then reloaded by
     * mPreloadAdListener after each close.
     */
    protected InterstitialAd mInterstitialAd;
    /**
     * Bottom banner. It is visible from creation until HideAdmobBar sets it GONE.
     */
    protected AdView mAdMobBanner;
    /**
     * Centred medium rectangle, kept GONE until ShowAdmobRect.
     */
    protected AdView mAdMobMRect;

    /**
     * Number of rewarded-video requests so far. Its value modulo 3 picks which network
     * showRewardedVideoCallback tries first.
     */
    int rewardedVideoCount = 0;
    /**
     * Number of interstitial requests so far. Its value modulo 3 picks which network
     * showInterstitialCallback tries first.
     */
    int showInterstitialCount = 0;

    //app id
    private static final String ADMOB_APPLICATION_ID =   "YOUR_ADMOB_APPLICATION_ID";
    /**
     * Both the banner and the medium rectangle load with this unit id.
     */
    private static final String ADMOB_BANNER_ID =        "YOUR_ADMOB_BANNER_ID";
    private static final String ADMOB_INTER_ID =         "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String ADMOB_REWARDEDVIDEO_ID = "YOUR_ADMOB_REWARDEDVIDEO_ID";
    private static final String UNITYADS_ID =            "YOUR_UNITYADS_GAME_ID";
    private static final String FLURRY_ID =              "YOUR_FLURRY_API_KEY";

    //----------------------------------------------------------------------------
    // Monetization - Rewarded Video
    protected RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.i("AdmobRedVideoAd--------", "-------admob--------onRewardedVideoAdLoaded" );
        }

        @Override
        public void onRewardedVideoAdOpened() {
            // Code to be executed when the ad is displayed.
            Log.i("AdmobRedVideoAd--------", "--------admob-------onRewardedVideoAdOpened" );
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.i("AdmobRedVideoAd--------", "-----admob----------onRewardedVideoStarted" );
        }

        @Override
        public void onRewardedVideoAdClosed() {
            // Asks for the next ad as soon as this one closes. loadAdmobRewardedVideo does nothing
            // if an ad is already loaded, so calling it here cannot replace a ready ad.
            loadAdmobRewardedVideo(); //reload
            // Code to be executed when the ad is closed. Preload the next rewarded video.
            Log.i("AdmobRedVideoAd--------", "----------admob-----onRewardedVideoAdClosed" );
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // Grants the reward by sending the fixed REWARDEDCOINSNUM string to UpdateReward on
            // the Unity object named Advertisement. The type and amount inside RewardItem are not
            // used.
            UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
            Log.i("AdmobRedVideoAd--------", "------admob---------onRewarded" );
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            // Code to be executed when the ad would have left the application.
            Log.i("AdmobRedVideoAd--------", "---------admob------onRewardedVideoAdLeftApplication" );
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // No retry here. A new load happens only when showRewardedVideoCallback or
            // onRewardedVideoAdClosed calls loadAdmobRewardedVideo.
            Log.i("AdmobRedVideoAd--------", "------admob---------onRewardedVideoAdFailedToLoad "+ errorCode );
        }

        // Empty, because the reward is granted in onRewarded instead.
        @Override
        public void onRewardedVideoCompleted() {
        }
    };

    //----------------------------------------------------------------------------
    // Monetization - preload Interstitial Ad
    protected AdListener mPreloadAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            Log.i("AdmobInterstitial------", "--------------onAdLoaded");
        }

        @Override
        public void onAdClosed() {
            Log.i("AdmobInterstitial------", "--------------onAdClosed");
            super.onAdClosed();
            // Requests the next interstitial right after one closes, so showInterstitialCallback
            // finds it loaded next time. A failed load is only logged, and the next attempt comes
            // from showInterstitialCallback.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());    //reload
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i("AdmobInterstitial------", "--------------onAdmobFailedToLoad: " + errorCode);
        }
    };
    //---------------------------------------------------------------------
    //AppLovin
    private AppLovinInterstitialAdDialog applovinInterstitialAd;
    /**
     * Last interstitial received from the AppLovin ad service. interstitialAdLoadListener sets it,
     * the dialog's adHidden clears it, and it must be non-null before showAndRender.
     */
    private AppLovinAd applovinCurrentLoadAd;
    /**
     * Incentivized AppLovin ad. addAppLovin creates and preloads it, and adDisplayListener
     * preloads it again whenever one is hidden.
     */
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Receives AppLovin interstitial loads. A successful load only caches the ad;
     * showInterstitialCallback shows it later.
     */
    AppLovinAdLoadListener interstitialAdLoadListener = new AppLovinAdLoadListener() {
        //Interstitial
        @Override
        public void adReceived(AppLovinAd ad) {
            applovinCurrentLoadAd = ad;
            Log.w("AppLovin----------", "----------InterstitialadReceived ");
        }
        @Override
        public void failedToReceiveAd(int errorCode) {
            Log.w("AppLovin----------", "----------InterstitialfailedToReceiveAd: " + errorCode);
        }
    };
    /**
     * Load callbacks for the incentivized ad. These only log, because readiness is checked later
     * through isAdReadyToDisplay.
     */
    AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void failedToReceiveAd(int errorCode) {
            Log.w("AppLovin----------", "----------Rewarded video failed to load with error code " +  errorCode);
        }
        @Override
        public void adReceived(AppLovinAd ad) {
            Log.w("AppLovin----------", "----------Rewarded video loaded. ");
        }
    };
    /**
     * Server-side reward validation results for the AppLovin rewarded ad. All five callbacks only
     * log, and the in-game reward comes from adVideoPlaybackListener instead.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd ad, Map response) {
            // AppLovin servers validated the reward.
            String currency = (String) response.get("currency");
            // The amount and currency from the validation response are logged only. The amount
            // sent to the game stays REWARDEDCOINSNUM.
            String amountGivenStr = (String) response.get("amount");
            Log.w("AppLovin----------", "----------Rewarded " + amountGivenStr + " " + currency);
        }

        @Override
        public void userOverQuota(AppLovinAd ad, Map response) {
            // Your user has already earned the max amount you allow for this period.
            Log.w("AppLovin----------", "----------Reward validation request exceeded quota with response: " + response);
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map response) {
            // The reward validation was rejected.
            Log.w("AppLovin----------", "----------Reward validation request was rejected with response: " + response);
        }


        @Override
        public void validationRequestFailed(AppLovinAd ad, int responseCode) {
            Log.w("AppLovin----------", "----------Reward validation request failed with error code: " +  responseCode);
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd ad) {
            // If your user exits out early, this method will be invoked.
            Log.w("AppLovin----------", "----------User declined to view ad");
        }
    };
    /**
     * Grants the game reward for AppLovin rewarded videos based on playback, not on server
     * validation.
     */
    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            Log.w("AppLovin----------", "----------Video Started");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            Log.w("AppLovin----------", "----------Video Ended fully watched: " + fullyWatched);
            // If fullyWatched is true, the user watched the whole video and gets the reward.
            if(fullyWatched){
                // Only a fully watched video grants the reward. A partial view gives nothing,
                // whatever percentViewed is.
                UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
            }
        }
    };
    /**
     * Passed to incentivizedInterstitial.show, so closing a rewarded ad triggers the preload of
     * the next one.
     */
    AppLovinAdDisplayListener adDisplayListener  = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd ad) {
            Log.w("AppLovin----------", "----------Ad Displayed");
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            Log.w("AppLovin----------", "----------Ad Dismissed");
            // Preload the next incentivized ad.
            incentivizedInterstitial.preload(adLoadListener);
        }
    };
    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd ad) {
            Log.w("AppLovin----------", "----------Ad Click");
        }
    };
    //---------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle bundle) {
        //[!] manage the global shared instance
        super.onCreate(bundle);
        // Assigned right after super.onCreate, so getActivityInstance and the rewarded-video path
        // see this activity from creation onward.
        sInstance = this;

        // [!] add AdMob banners and have action
        addAdMob();
        // Unity Ads, AppLovin and Flurry start after AdMob. Each only initializes and preloads;
        // nothing is shown from onCreate.
        addUnityAds();
        addAppLovin();
        addFlurry();
    }

    public  void  InitAdsInGame(){
        Log.i("InitAdsInGame---------", "---------InitAdsInGame ");
        hasInitedAds = true;
    }
    //----------------------------------------------------------------------------------------------------
    // Show RewardedVideo, rotating the preferred network on each call
    public void showRewardedVideoCallback() {
        // The count is read modulo 3 inside the runnable: 1 tries Unity Ads first, 2 tries
        // AppLovin first and 0 tries AdMob first.
        rewardedVideoCount++;
        Log.i("reVideoCallBck---------", "---------rewardedVideoCount: " + rewardedVideoCount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cases have no break. A miss in case 1 goes on to case 2 and then case 0, a
                // miss in case 2 goes on to case 0, and case 0 ends the switch. For example, count
                // 4 gives 1, so the order is Unity Ads, AppLovin, AdMob. Count 6 gives 0, so only
                // AdMob is tried before the fallback below.
                switch (rewardedVideoCount % 3)
                {
                    case 1:
                        if (UnityAds.isReady("rewardedVideo")){
                            UnityAds.show(MainActivity.this, "rewardedVideo");
                            Log.w( "-----------", "-----------showUnityAdsRewardedVideo");
                            FlurryAgent.logEvent("-----------showUnityAdsRewardedVideo");
                            return;
                        }
                    case 2:
                        // isAdReadyToDisplay stays false until a preload started by addAppLovin or
                        // adHidden has finished.
                        if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay())
                        {
                            incentivizedInterstitial.show(sInstance, sInstance.adRewardListener,
                                    sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                            Log.w( "-----------", "-----------showAppLovinRewardedVideo");
                            FlurryAgent.logEvent("-----------showAppLovinRewardedVideo");
                            return;
                        }
                    case 0:
                        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())
                        {
                            mRewardedVideoAd.show();
                            Log.w( "-----------", "-----------showAdmobRewardedVideo");
                            FlurryAgent.logEvent("-----------showAdmobRewardedVideo");
                            return;
                        }else if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded() == false){
                            // When AdMob has no ad, a load is requested but this call does not
                            // wait for it. Control drops to the fixed-order fallback below.
                            loadAdmobRewardedVideo();
                        }
                }
                // 有一项广告显示成功后以上都不在执行
                // ------- 有一项不成功再次判断显示---------------------
                if (UnityAds.isReady("rewardedVideo")){
                    // Fixed-order fallback, reached only when the rotation showed nothing. It
                    // tries Unity Ads, then AppLovin, then AdMob, whatever the counter is, so the
                    // first ready ad wins.
                    UnityAds.show(MainActivity.this, "rewardedVideo");
                    Log.w( "-----------", "--------2---showUnityAdsRewardedVideo");
                    FlurryAgent.logEvent("-------2----showUnityAdsRewardedVideo");
                    return;
                }
                if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay())
                {
                    incentivizedInterstitial.show(sInstance, sInstance.adRewardListener,
                            sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                    Log.w( "-----------", "------2-----showAppLovinRewardedVideo");
                    FlurryAgent.logEvent("-------2----showAppLovinRewardedVideo");
                    return;
                }
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())
                {
                    mRewardedVideoAd.show();
                    Log.w( "-----------", "-------2----showAdmobRewardedVideo");
                    FlurryAgent.logEvent("-------2----showAdmobRewardedVideo");
                    return;
                }else if(mRewardedVideoAd != null && mRewardedVideoAd.isLoaded() == false){
                    // Reached when no network had an ad ready. The user sees a short message, in
                    // Chinese if isZh returns true and in English otherwise, and an AdMob reload
                    // is requested for the next attempt.
                    if (isZh(MainActivity.this)) {
                        Toast.makeText(MainActivity.this, "没有视频了，请检查网络，一会儿再试.", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(MainActivity.this, "Videos could not be shown right now. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                    loadAdmobRewardedVideo();
                }
            }
        });
        //----------------------------------------------------
    }

    //----------------------------------------------------------------------------------------------------
    // Show Interstitial, rotating the preferred network on each call
    public void showInterstitialCallback() {
        // Runs on the UI thread via ShowInterstitial. The count modulo 3 picks the first network:
        // 1 is AdMob, 2 is Unity Ads placement video, 0 is AppLovin. The cases have no break, so a
        // miss goes on to the next case down and ends after AppLovin; for example, count 2 tries
        // Unity Ads and then AppLovin.
        showInterstitialCount++;
        Log.i("InterCallBack--------", "--------showInterstitialCount: " + showInterstitialCount);
        switch (showInterstitialCount % 3) {
            case 1:
                if (mInterstitialAd != null)
                {
                    if (mInterstitialAd.isLoaded())
                    {
                        mInterstitialAd.show();
                        Log.w("showInterstitial", "---------AdmobInterstitial Displayed");
                        FlurryAgent.logEvent("-----------showAdMobInterstitial");
                        return;
                    }else {
                        // Requests a fresh AdMob interstitial when none is loaded, then goes on to
                        // try Unity Ads without waiting.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            case 2:
                if (UnityAds.isReady("video"))
                {
                    UnityAds.show(this, "video");
                    FlurryAgent.logEvent("-----------showUnityAdsInterstitial");
                    Log.w("showInterstitial", "---------UnityAdsInterstitial Displayed");
                    return;
                }
            case 0:
                // The AppLovin dialog can show only after interstitialAdLoadListener has cached an
                // ad. adHidden later clears it and loads the next one.
                if (applovinCurrentLoadAd != null && applovinInterstitialAd != null)
                {
                    applovinInterstitialAd.showAndRender(applovinCurrentLoadAd);
                    FlurryAgent.logEvent("-----------showAppLovinInterstitial");
                    Log.w("showInterstitial", "---------AppLovinInterstitial Displayed");
                    return;
                }
        }
        // Fallback after the rotation. When mInterstitialAd exists, it is shown if loaded and
        // reloaded otherwise. Unity Ads and AppLovin are tried here only when mInterstitialAd is
        // null.
        if (mInterstitialAd != null){
            if (mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                FlurryAgent.logEvent("-----2------showAdMobInterstitial");
                return;
            }else {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }else if (UnityAds.isReady("video")){
            UnityAds.show(this, "video");
            FlurryAgent.logEvent("-----2------showUnityAdsInterstitial");
            Log.w("showInterstitial", "-----2----UnityAdsInterstitial Displayed");
            return;
        }else if (applovinCurrentLoadAd != null && applovinInterstitialAd != null)
        {
            applovinInterstitialAd.showAndRender(applovinCurrentLoadAd);
            FlurryAgent.logEvent("------2-----showAppLovinInterstitial");
            Log.w("showInterstitial", "----2-----AppLovinInterstitial Displayed");
            return;
        }
        //----------------------------
    }

    //---------------------------------------
    @Override
    public void onStart() {
        // These lifecycle callbacks only pass through to the Unity player activity; no ad SDK is
        // paused or resumed here.
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //---------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "-------------->>>onKeyDown:____111 ");
        // Logs each key press and leaves all handling to the superclass.
        return super.onKeyDown(keyCode, event);
    }
    //----------------------------------------------------------------------------------------------------
    // Getting View
    private void addAdMob() {
        // Initializes AdMob with the application id, then builds and loads each AdMob format so it
        // is ready before first use. The banner and rectangle are added with addContentView, which
        // layers them over the activity's existing content instead of replacing it.
        Log.i("addAdMob", "---------entry");
        //init
        MobileAds.initialize(this, ADMOB_APPLICATION_ID);

        // [!] set layout params
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Bottom-centred with wrap-content size, so the smart banner sits along the lower edge of
        // the screen.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mAdMobBanner = new AdView(this);
        mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        mAdMobBanner.setAdUnitId(ADMOB_BANNER_ID);
        // request a banner
        mAdMobBanner.loadAd(new AdRequest.Builder().build());
        // add the mAdView to the root view
        MainActivity.this.addContentView(mAdMobBanner, params);

        FrameLayout.LayoutParams paramsRect = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // set to center
        paramsRect.gravity = Gravity.CENTER;
        mAdMobMRect = new AdView(this);
        mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdMobMRect.setAdUnitId(ADMOB_BANNER_ID);
        // hidden until ShowAdmobRect is called
        mAdMobMRect.setVisibility(View.GONE);
        // request a MREC
        mAdMobMRect.loadAd(new AdRequest.Builder().build());
        // add the mAdView to the root view
        MainActivity.this.addContentView(mAdMobMRect, paramsRect);

        //Interstitial ads
        // [!] preload ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ADMOB_INTER_ID);
        // The listener is attached before the first load, so load failures and the
        // close-and-reload path both apply to this ad from the start.
        mInterstitialAd.setAdListener(mPreloadAdListener);
        // request the ad
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //rewardedvideo
        // [!] preload rewardedvideo
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener must be set before loading so that onRewarded and onRewardedVideoAdClosed
        // fire for this ad.
        mRewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        loadAdmobRewardedVideo();   // may failed
    }
    private void loadAdmobRewardedVideo() {
        // Skips the request when an ad is already loaded, so repeated calls from the close and
        // show paths never discard a ready ad. Posting the load keeps it on the UI thread
        // whichever thread calls this.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded() == false)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedVideoAd.loadAd(ADMOB_REWARDEDVIDEO_ID, new AdRequest.Builder().build());
                }
            });
        }
    }

    /**
     * Receives Unity Ads events for every placement. Only onUnityAdsFinish affects the game; the
     * rest only log.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(final String zoneId) {
            DeviceLog.debug("onUnityAdsReady: " + zoneId);
            Log.i("UnityAds------", "--------------onUnityAdsReady");
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Placement ids are grouped into interstitial-style and rewarded-style names
                    // for logging only. An id that matches no case logs nothing.
                    switch (zoneId) {
                        case "video":
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                            Log.i("UnityAds------", "--------------video Ready");
                            break;
                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            Log.i("UnityAds------", "--------------rewardedVideo Ready");
                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            Log.i("UnityAds------", "--------------onUnityAdsStart");
            DeviceLog.debug("onUnityAdsStart: " + zoneId);
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
            DeviceLog.debug("onUnityAdsFinish: " + zoneId + " - " + result);

            // Only the rewardedVideo placement grants the reward, and the interstitial placement
            // video finishes without one. The other rewarded-style ids listed in onUnityAdsReady
            // are not matched here.
            if ("rewardedVideo".equals(zoneId)) {
                UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
            }
            Log.i("onUnityAdsFinish--", "-------onUnityAdsFinish: reward" );
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
            Log.i("UnityAds------", "--------------onUnityAdsError");
        }

        private void toast(final String method, final String msg) {
        }
    }
    private void addUnityAds() {
        Log.i("addUnityAds", "---------entry");
        // The show methods use placement video for interstitials and rewardedVideo for rewarded
        // ads. UnityAds.isReady on those ids tells them whether an ad is cached.
        UnityAds.initialize(this, UNITYADS_ID, new UnityAdsListener());
    }
    //AppLovin init
    private void addAppLovin(){
        // Starts the AppLovin SDK and sets up two separate ad paths. One is the incentivized ad,
        // preloaded through adLoadListener. The other is an interstitial dialog whose ads the ad
        // service fetches into applovinCurrentLoadAd.
        Log.w("addAppLovin. ", "---------entry");
        AppLovinSdk.initializeSdk(this);

        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(this.getApplicationContext());
        incentivizedInterstitial.preload(adLoadListener);
        applovinInterstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this);
        AppLovinSdk.getInstance( this.getApplicationContext()).getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, interstitialAdLoadListener);
        // The dialog's own listeners are separate from the ones passed to
        // incentivizedInterstitial.show, so they never grant a reward.
        applovinInterstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {

            @Override
            public void adDisplayed(final AppLovinAd appLovinAd) {
                Log.w("AppLovin----------", "Interstitial Displayed");
            }

            // Clearing the cached ad before loading the next keeps showInterstitialCallback from
            // rendering an ad already shown. Until the new load arrives, the AppLovin branch there
            // is skipped.
            @Override
            public void adHidden(final AppLovinAd appLovinAd) {
                Log.w("AppLovin----------", "Interstitial Hidden");
                //Nullify the previous loaded ad
                applovinCurrentLoadAd = null;
                //Preload the next ad
                AppLovinSdk.getInstance(getApplicationContext()).getAdService()
                        .loadNextAd(AppLovinAdSize.INTERSTITIAL, interstitialAdLoadListener);
            }
        });
        applovinInterstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                Log.w("AppLovin----------", "Interstitial Clicked");
            }
        });
        applovinInterstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Log.w("AppLovin----------", "Video Started");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Log.w("AppLovin----------", "Video Ended");
            }
        });
    }

    //-----------------------------------------------
    //Flurry
    private void addFlurry () {
        // Starts the Flurry agent with the API key, so later FlurryAgent.logEvent calls from the
        // show methods and FlurryLogEvent have a session to report to.
        new FlurryAgent.Builder().build(this, FLURRY_ID);
        Log.i("addFlurry", "---------entry");
    }

    //-----------------------------------------------------------------------
    // MainActivity Instance
    public static Object getActivityInstance() {
        // Returns the activity stored by onCreate, typed as Object. It is null before the first
        // onCreate.
        return sInstance ;
    }
    //-----------------------------------------------------------------------
    // ShowRewardedVideo
    public void ShowRewardedVideo(){
        // The network choice and showing happen later on the UI thread, so this log line can print
        // before any ad appears.
        showRewardedVideoCallback();
        Log.i(TAG, "ShowRewardedVideo");
    }
    // ---------------------------------------------------------------------------
    // Show an interstitial on the UI thread
    public void ShowInterstitial(){
        // showInterstitialCallback touches ad views and SDK objects, so it is posted to the UI
        // thread. This method returns before it runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialCallback();
            }
        });
        Log.i(TAG, "ShowInterstitial");
    }

    // ---------------------------------------------------------------------------
    //ShowAdmobBar
    public void ShowAdmobBar(){

        // View visibility has to change on the UI thread. The null check covers calls made before
        // addAdMob has created the banner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdMobBanner != null) {
                    mAdMobBanner.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ShowAdmobBar");
                }
            }
        });
    }
    //------------------------------------------------------------
    //HideAdmobBar
    public void HideAdmobBar(){
        // GONE rather than INVISIBLE, so the hidden banner takes no layout space. ShowAdmobBar can
        // make it visible again because the view is never removed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdMobBanner != null) {
                    mAdMobBanner.setVisibility(View.GONE);
                    Log.i(TAG, "HideAdmobBar");
                }
            }
        });
    }
    //------------------------------------------------------------
    //ShowAdmobRect
    public void ShowAdmobRect(){
        // Shows the centred rectangle that addAdMob added as GONE and loaded while it was hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdMobMRect != null) {
                    mAdMobMRect.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ShowAdmobRect");
                }
            }
        });
    }
    //------------------------------------------------------------
    //HideAdmobRect
    public void HideAdmobRect(){
        // Hides the rectangle again. Show and hide can alternate any number of times because the
        // view stays in the layout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdMobMRect != null) {
                    mAdMobMRect.setVisibility(View.GONE);
                    Log.i(TAG, "HideAdmobRect");
                }
            }
        });
    }
    //----------------------------------------
    public void ShowLeaderboard(final String leaderboardId){

    }
    public void SubmitScore(final String scoreInfo){

    }
    //----------------------------------------
    private static final String REFERRER_GOOGLE_PLAY = "market://details?id=";
    public void ShowRateApp(){
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse(REFERRER_GOOGLE_PLAY + sInstance.getPackageName()));
                try {
                    sInstance.startActivity(storeIntent);
                } catch (Exception e) {
                    Toast.makeText(sInstance, "Market Not Work", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public  void FlurryLogEvent(int modeIdx){
        Log.i(TAG, "FlurryLogEvent: mode " + modeIdx );
        // Each mode index becomes its own Flurry event name, so modeIdx 2 logs the prefix followed
        // by 2.
        FlurryAgent.logEvent("choose mode -----------" + modeIdx );
    }

    /**
     * Maps type to a single vibration: 0 to 4 give 20, 30, 50, 100 and 200 ms, and any other
     * value, negative ones included, gives 300 ms. In each pattern the first entry is the delay
     * before starting and the second is the duration, so {0, 50} buzzes for 50 ms at once. Repeat
     * index -1 plays it once.
     */
    public void DoVibrate(int type){
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        switch(type) {
            case 0:
                vibrator.vibrate(new long[]{0, 20},
                        -1); // -1,only play once; 0,loop play until cancel it
                break;
            case 1:
                vibrator.vibrate(new long[]{0, 30}, -1);
                break;
            case 2:
                vibrator.vibrate(new long[]{0, 50}, -1);
                break;
            case 3:
                vibrator.vibrate(new long[]{0, 100}, -1);
                break;
            case 4:
                vibrator.vibrate(new long[]{0, 200}, -1);
                break;
            default:
                // vibrate for 300ms
                vibrator.vibrate(new long[]{0, 300}, -1);
                break;
        }
    }

    /**
     * Reads the language of the current configuration locale. For example, zh returns true and en
     * returns false. showRewardedVideoCallback uses it to pick the language of its failure
     * message.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    private boolean hasInitedAds = false;
    /**
     * Reward amount, sent as a string to UpdateReward by all three rewarded paths: AdMob
     * onRewarded, AppLovin fully watched playback and the Unity Ads rewardedVideo finish.
     */
    private static final String REWARDEDCOINSNUM = "25";
}
