// Stand-in for the mobile ads SDK: an error while loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Carries no response info, unlike the SDK's LoadAdError.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
