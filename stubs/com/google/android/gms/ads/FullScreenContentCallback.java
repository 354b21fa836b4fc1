// Stand-in for the mobile ads SDK: hears about a full-screen ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}

    /**
     * The stand-in's display, which draws nothing: on the main looper it reports the ad shown, and
     * dismissed one second later, each to the callback set by then.
     */
    public static void display(final Supplier<FullScreenContentCallback> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback.get() != null) {
                    callback.get().onAdShowedFullScreenContent();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.get() != null) {
                            callback.get().onAdDismissedFullScreenContent();
                        }
                    }
                }, 1000);
            }
        });
    }
}
