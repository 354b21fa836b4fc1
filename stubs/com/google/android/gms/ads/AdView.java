// Stand-in for the mobile ads SDK's banner view: it shows nothing and, once a load succeeds
// (online), tells its listener onAdLoaded() later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.function.Consumer;

public class AdView extends FrameLayout {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        request.answer(getContext(), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError error) {}
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
