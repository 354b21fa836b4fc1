// Stand-in for the mobile ads SDK (shrunk names): an interstitial ad. Showing it shows nothing:
// it reports c() and then a() through k.display.
package c.b.b.a.a.d0;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.f;
import c.b.b.a.a.k;
import c.b.b.a.a.l;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class a_2 {

    private k callback;

    public static void a(Context context, String adUnitId, f request, final b_2 loadCallback) {
        request.answer(context, new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        }, new Consumer<l>() {
            @Override
            public void accept(l error) {
                loadCallback.a(error);
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        k.display(new Supplier<k>() {
            @Override
            public k get() {
                return callback;
            }
        });
    }
}
