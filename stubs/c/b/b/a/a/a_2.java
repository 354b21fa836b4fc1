// Stand-in for the mobile ads SDK (shrunk names): an ad error, its message in b.
package c.b.b.a.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
