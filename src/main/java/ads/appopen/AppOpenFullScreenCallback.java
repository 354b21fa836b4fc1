/*
 * Handles full-screen events for an app-open ad held by a MyApplication.AppOpenAdManager. When the
 * ad is dismissed or fails to show, it clears the manager's stored ad and showing flag, logs the
 * event, then asks the manager to load a new ad for the held activity. A show event is only
 * logged.
 */
package ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.bririlix.open.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public  class AppOpenFullScreenCallback extends FullScreenContentCallback{

    public final MyApplication.AppOpenAdManager appOpenAdManager;
    public final MyApplication.AdLoadCallback callback;
    public final Activity activity;

    public AppOpenFullScreenCallback(MyApplication.AppOpenAdManager appOpenAdManager, MyApplication.AdLoadCallback callback, Activity activity){
        this.appOpenAdManager = appOpenAdManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        appOpenAdManager.appOpenAd = null;
        // Both fields are reset before loadAd runs, so the manager no longer holds the finished ad
        // or reports it as showing.
        appOpenAdManager.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError appAdError) {
        // Called when fullscreen content failed to show.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;

        // The AdError message is logged so the reason for the failed show can be seen.
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + appAdError.getMessage());
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
