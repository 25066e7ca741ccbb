/*
 * Process-wide singleton that loads and shows Google Mobile Ads banner, interstitial, rewarded and
 * app-open ads. It registers itself for activity lifecycle callbacks so it can count started
 * activities and show an app-open ad when the app returns to the foreground. Interstitial and
 * rewarded ads are kept in one field each. Showing one clears that field from its full-screen
 * callback and starts the next load. The show methods poll on the main thread once a second for up
 * to a minute behind a loading dialog. Calling preloadAds early gives the loads time to finish
 * before the first show call.
 */
package com.app.rewardplay.GoogleAdsManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Date;

public class AdManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AdsManager";
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static AdManager instance;
    /**
     * Holds the application context, so keeping it in a static singleton does not keep an activity
     * alive.
     */
    private final Context context;
    private Activity currentActivity; // To keep track of the current activity
    // for interstitial ads
    private InterstitialAd interstitialAd; // variable to store an instance of an interstitial ad
    // for rewarded ads
    RewardedAd rewardedAd;
    // for app open
    private static final long MAX_AD_LOAD_TIME = 3600000; // 1 hour in milliseconds
    private AppOpenAd appOpenAd;
    /**
     * Number of activities started but not yet stopped; a change from 0 to 1 means the app came
     * back to the foreground.
     */
    private int activityReferences = 0;
    /**
     * Set on each stop so that the stop/start pair caused by a rotation is not treated as a return
     * to the app.
     */
    private boolean isActivityChangingConfigurations = false;
    /**
     * Stops a second app-open ad from being shown while one is on screen.
     */
    private boolean isAppOpenAdShowing = false;
    /**
     * Prevents overlapping app-open loads.
     */
    private boolean isLoadingAppOpenAd = false;
    /**
     * Time of the last successful app-open load, used by isAdExpired.
     */
    private long appOpenAdLoadTime = 0;


    private AdManager(Context context) {
        // The cast on the next line needs the Application object, which is why the application
        // context is used here.
        this.context = context.getApplicationContext();
        MobileAds.initialize(this.context);
        ((Application) this.context).registerActivityLifecycleCallbacks(this);
        Log.d(TAG, "MobileAds initialized.");
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    // for banner Ad

    public void showBannerAd(Activity activity, FrameLayout adContainer) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdUnitIds.BANNER);

        // Clears the container first, so repeated calls replace the banner instead of stacking
        // several.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // for interstitial ads
    public void preloadAds() {
        // Starts three independent asynchronous loads; none of them is ready when this returns.
        loadInterstitialAd();
        loadRewardedAd();
        loadAppOpenAd();
    }

    /**
     * Each call starts a fresh request, and a successful load replaces whatever ad the field held.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AdUnitIds.INTERSTITIAL, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so showInterstitialAd loads again
                        // before it waits.
                        interstitialAd = null;
                    }
                });
    }
    public void showInterstitialAd(Activity activity, AdCompleteCallback callback) {
        // After a failed load nothing else loads one, so this call does
        if (interstitialAd == null) {
            loadInterstitialAd();
        }

        SweetAlertDialog loadingDialog = showLoadingDialog(activity, "Loading Ad...");

        long startTime = System.currentTimeMillis();
        Handler handler = new Handler(Looper.getMainLooper());
        // The first check runs on the next pass of the main loop, so a dialog shown just before it
        // is already on screen.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    loadingDialog.dismiss();
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            interstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A failed show spends the ad as a close does
                            onAdDismissedFullScreenContent();
                        }
                    });
                    interstitialAd.show(activity);
                    // Runs as soon as show() has been called, not when the user closes the ad.
                    callback.onAdComplete();
                } else {
                    // With a check every 1000 ms until 60000 ms have passed, about 60 checks are
                    // made before the error dialog appears.
                    if (System.currentTimeMillis() - startTime < 60000) { // 1 minute
                        handler.postDelayed(this, 1000); // Check again after 1 second
                    } else {
                        loadingDialog.dismiss();
                        showErrorDialog(activity);
                    }
                }
            }
        });
    }

    //for reward vedios
    final void loadRewardedAd(){
        // Package-private and final so RewardDismissCallback can start the next load after an ad
        // is used.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, AdUnitIds.REWARDED, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }
    /**
     * Uses the same one-second, one-minute polling as interstitials, but RewardRunnable calls the
     * callback only when a reward is earned.
     */
    public void showRewardedAd(Activity activity, AdCompleteCallback callback) {
        // After a failed load nothing else loads one, so this call does
        if (rewardedAd == null) {
            loadRewardedAd();
        }
        SweetAlertDialog loadingDialog = showLoadingDialog(activity, "Loading Ad...");
        long startTime = System.currentTimeMillis();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RewardRunnable(this, loadingDialog
                       ,activity,callback,startTime,handler));
    }
    // for app open ads
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity; // Update the current activity
        // The increment happens before the comparison. For example: A starts (count 1, ad shown);
        // B starts before A stops (2, no ad); both stop (0); the next start (1) shows an ad unless
        // the last stop was a configuration change.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            showAppOpenAdIfAvailable(activity);

        }
    }
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity; // Update the current activity
    }
    @Override
    public void onActivityPaused(Activity activity) {
    }
    @Override
    public void onActivityStopped(Activity activity) {
        // Records whether this stop is part of a configuration change, so the following start can
        // skip the app-open ad.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        activityReferences--;
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    private boolean isAdExpired() {
        // For example, an ad loaded 3,600,001 ms ago gives a difference above MAX_AD_LOAD_TIME and
        // counts as expired.
        long dateDifference = (new Date()).getTime() - appOpenAdLoadTime;
        return (dateDifference > MAX_AD_LOAD_TIME);
    }
    private void loadAppOpenAd() {
        // Skips the load while one is in flight or while an unexpired ad is held; an expired ad is
        // replaced.
        if (isLoadingAppOpenAd || (appOpenAd != null && !isAdExpired())) {
            return;
        }

        isLoadingAppOpenAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, AdUnitIds.OPENAPP, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                // Timestamped so isAdExpired can measure the ad's age from this moment.
                appOpenAdLoadTime = (new Date()).getTime();
                isLoadingAppOpenAd = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure leaves appOpenAd as it was and only allows the next load attempt.
                isLoadingAppOpenAd = false;
            }
        });
    }
    private void showAppOpenAdIfAvailable(Activity activity) {
        // After a failed load nothing else loads one, so this call does, for the next return
        if (appOpenAd == null) {
            loadAppOpenAd();
        }
        // Loading is asynchronous, so only an ad loaded before this call can be shown here; the
        // flag blocks a second show while one is on screen.
        if (appOpenAd != null && !isAppOpenAdShowing) {
            isAppOpenAdShowing = true;
            // The progress dialog sits behind the full-screen ad and is closed in the dismiss
            // callback below.
            SweetAlertDialog dialog = showLoadingDialog(activity, "Loading Ad...");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    dialog.dismiss();
                    isAppOpenAdShowing = false;
                    appOpenAd = null;
                    // Starts loading a fresh ad for the next return to the foreground, since each
                    // app-open ad shows once.
                    loadAppOpenAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show spends the ad as a close does
                    onAdDismissedFullScreenContent();
                }
            });
            appOpenAd.show(activity);
        }
    }
    // show loading dialog
    private SweetAlertDialog showLoadingDialog(Activity activity, String title) {

        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);

        dialog.setTitleText(title);
        // Not cancelable, so only code dismisses it, either when the ad is found or when the wait
        // times out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
    // show error dialog ad not available
   final void showErrorDialog(Activity activity) {
        // Package-private so RewardRunnable can show it when its one-minute wait runs out.
        SweetAlertDialog errorDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);

        errorDialog.setTitleText("Ad not ready");
        errorDialog.setContentText("Ad is not available at this time. Please try again later.");
        errorDialog.setConfirmText("OK");
        errorDialog.show();
    }
}
