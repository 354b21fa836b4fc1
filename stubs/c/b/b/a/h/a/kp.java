// Stand-in for the mobile ads SDK (shrunk names): a loaded app-open ad. a.A2 shows it, which
// draws nothing and reports to the callback held in b.c through k.display.
package c.b.b.a.h.a;

import android.os.RemoteException;

import c.b.b.a.a.k;
import c.b.b.a.a.x.a_2;
import c.b.b.a.f.b_2;

import java.util.function.Supplier;

public class kp extends a_2 {

    public final Remote a = new Remote();
    public final Callbacks b = new Callbacks();

    public static class Callbacks {
        public k c;
    }

    public static class Remote {
        public void A2(b_2<?> activity, final Callbacks callbacks) throws RemoteException {
            k.display(new Supplier<k>() {
                @Override
                public k get() {
                    return callbacks.c;
                }
            });
        }
    }
}
