// Stand-in for the mobile ads SDK (shrunk names): an ad request. The stand-in answers it later on
// the main looper: with an ad while the device reports a connected network, otherwise with an l.
package c.b.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class f {

    public f(a_2 builder) {}

    public static class a_2 {}

    /** Hands the answer on later: loaded runs when online, failed gets an l when offline. */
    public void answer(final Context context, final Runnable loaded, final Consumer<l> failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    loaded.run();
                } else {
                    failed.accept(new l("No network connection."));
                }
            }
        });
    }
}
