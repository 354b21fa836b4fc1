// Stand-in for the mobile ads SDK (shrunk names): wraps one object to hand it across.
package c.b.b.a.f;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
