// Stand-in for the mobile ads SDK (shrunk names): hears about a banner.
package c.b.b.a.a;

public abstract class c_2 {

    /** The banner loaded. */
    public void e() {}
}
