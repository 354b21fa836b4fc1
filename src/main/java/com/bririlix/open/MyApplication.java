package com.bririlix.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.appopen.AppOpenAdLoadCallback;
import ads.appopen.AppOpenFullScreenCallback;

import com.bririlix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/** Application class that initializes, loads and show ads when activities change states. */
public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenAdManager;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration is needed so onActivityStarted keeps currentActivity current for
        // onMoveToForeground.
        registerActivityLifecycleCallbacks(this);

        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersionString());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * This runs on each ON_START dispatched through MyApplication_LifecycleAdapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Only remember the started activity while no app open ad is showing.
        if (!appOpenAdManager.getIsShowingAd()) {
            // Activities started while an ad is showing do not replace the screen the ad was shown
            // over.
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    public interface AdLoadCallback {}

    /** Inner class that loads and shows app open ads. */
    public class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        public long loadTime = 0;

        /** Shows the ad if it is loaded and not already showing, otherwise starts loading one. */
        public void showAdIfAvailable(Activity activity) {
            AppOpenAdLoadCallback completeListener = new AppOpenAdLoadCallback(this);

            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the ad is not available or expired, load a new one.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, completeListener, activity));
            // This is set before the call, so another ON_START while the ad is up returns at the
            // isShowingAd check above.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /** Check if ad exists and can be shown. */
        public final boolean isAdAvailable() {
            // Ads loaded more than four hours ago are treated as expired
            return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
        }

        /**
         * At most one request is in flight: isLoadingAd is set before the request and cleared by
         * both callbacks.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, MyApplication.this.getString(R.string.open_app), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag lets the next foreground event retry the load.
                            isLoadingAd = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.appOpenAd = ad;
                            isLoadingAd = false;
                            // loadTime is stamped only on success, so isAdAvailable's four-hour
                            // limit counts from when the ad arrived. That limit is 4 × 3600 × 1000
                            // = 14,400,000 ms.
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    });
        }

        /** Returns whether an ad is showing. */
        public boolean getIsShowingAd() {
            return isShowingAd;
        }
    }
}
