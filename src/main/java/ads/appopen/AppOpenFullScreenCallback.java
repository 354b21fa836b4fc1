package ads.appopen;

import android.app.Activity;
import android.util.Log;

import c.b.b.a.a.k;

import com.bririlix.open.MyApplication;

public  class AppOpenFullScreenCallback extends k{

    /**
     * Shared with the manager: these callbacks reset its ad state and reload through it.
     */
    public final MyApplication.AppOpenAdManager appOpenAdManager;
    public final MyApplication.AdLoadCallback callback;
    public final Activity activity;

    public AppOpenFullScreenCallback(MyApplication.AppOpenAdManager appOpenAdManager, MyApplication.AdLoadCallback callback, Activity activity){
        this.appOpenAdManager = appOpenAdManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The ad and the showing flag are cleared before reloading, so the next loaded ad can be
        // shown.
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void b(c.b.b.a.a.a_2 appAdError) {
        // Called when fullscreen content failed to show.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + appAdError.b);
        // Same reset and reload as on dismissal, so a failed show does not leave the manager
        // flagged as showing.
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
