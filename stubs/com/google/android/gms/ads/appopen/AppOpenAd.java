// Stand-in for the mobile ads SDK: an app-open ad. A load hands an ad to onAdLoaded when online and
// a LoadAdError to onAdFailedToLoad when offline, later on the main looper. Showing it shows
// nothing, as FullScreenAd says.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class AppOpenAd extends FullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /**
     * The ad unit id and the orientation are ignored, where the SDK loads an ad for that unit and
     * orientation.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback loadCallback) {
        request.answer(context, new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    /** Hears how an app-open load ended. */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(LoadAdError error) {}

        public void onAdLoaded(AppOpenAd ad) {}
    }
}
