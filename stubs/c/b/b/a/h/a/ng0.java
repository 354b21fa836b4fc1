// Stand-in for the mobile ads SDK (shrunk names): its logger.
package c.b.b.a.h.a;

import android.util.Log;

public class ng0 {
    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
