// Stand-in for the mobile ads SDK's entry point (shrunk names): no network, no ad UI.
package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.b0.b_2;
import c.b.b.a.a.b0.c_2;

public class n {

    public static String k() {
        return "stand-in";
    }

    /** Reports on the main looper that initialisation is done. */
    public static void l(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
