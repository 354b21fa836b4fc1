// Stand-in for the mobile ads SDK (shrunk names): an app-open ad. A load hands a kp to a_3.b when
// online and an l to a_3.a when offline, later on the main looper.
package c.b.b.a.a.x;

import android.content.Context;

import c.b.b.a.a.f;
import c.b.b.a.a.l;
import c.b.b.a.h.a.kp;

import java.util.function.Consumer;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, f request, int orientation, final a_3 loadCallback) {
        request.answer(context, new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new kp());
            }
        }, new Consumer<l>() {
            @Override
            public void accept(l error) {
                loadCallback.a(error);
            }
        });
    }

    /** Hears how an app-open load ended. */
    public abstract static class a_3 {

        public void a(l error) {}

        public void b(Object ad) {}
    }
}
