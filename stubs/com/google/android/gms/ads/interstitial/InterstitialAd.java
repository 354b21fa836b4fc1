// Stand-in for the mobile ads SDK: an interstitial ad. Showing it shows nothing, as
// FullScreenAd says.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class InterstitialAd extends FullScreenAd {

    /**
     * The ad unit id is ignored here, where the SDK loads an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        request.answer(context, new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }
}
