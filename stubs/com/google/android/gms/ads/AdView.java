// Stand-in for the mobile ads SDK's banner view: it shows nothing and, once a load succeeds
// (online), tells its listener e() later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.a.a.c_2;
import c.b.b.a.a.f;
import c.b.b.a.a.l;

import java.util.function.Consumer;

public class AdView extends FrameLayout {

    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(f request) {
        request.answer(getContext(), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.e();
                }
            }
        }, new Consumer<l>() {
            @Override
            public void accept(l error) {}
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
