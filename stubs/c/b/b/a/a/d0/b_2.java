// Stand-in for the mobile ads SDK (shrunk names): hears how an interstitial load ended.
package c.b.b.a.a.d0;

import c.b.b.a.a.l;

public abstract class b_2 {

    /** The load failed. */
    public void a(l error) {}

    /** The load handed over an interstitial. */
    public void b(Object ad) {}
}
