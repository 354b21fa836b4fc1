// Stand-in for the mobile ads SDK (shrunk names): hears that initialisation is done.
package c.b.b.a.a.b0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
