// Stand-in for the mobile ads SDK (shrunk names): an error while loading an ad.
package c.b.b.a.a;

public class l extends a_2 {
    public l(String message) {
        super(message);
    }
}
