// Stand-in for the mobile ads SDK: an ad request. The stand-in answers it later on the main looper:
// with an ad while the device reports a connected network, otherwise with a LoadAdError.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Hands the answer on later: loaded runs when online, failed gets a LoadAdError when offline. */
    public void answer(final Context context, final Runnable loaded, final Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    loaded.run();
                } else {
                    failed.accept(new LoadAdError("No network connection."));
                }
            }
        });
    }
}
