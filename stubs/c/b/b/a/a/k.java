// Stand-in for the mobile ads SDK (shrunk names): hears about a full-screen ad.
package c.b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class k {

    /** The ad was dismissed. */
    public void a() {}

    /** The ad failed to show. */
    public void b(a_2 error) {}

    /** The ad was shown. */
    public void c() {}

    /**
     * The stand-in's display, which draws nothing: on the main looper it reports c(), and a() one
     * second later, each to the callback set by then.
     */
    public static void display(final Supplier<k> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback.get() != null) {
                    callback.get().c();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.get() != null) {
                            callback.get().a();
                        }
                    }
                }, 1000);
            }
        });
    }
}
