// Stand-in for the mobile ads SDK (shrunk names): the initialisation status.
package c.b.b.a.a.b0;

public class b_2 {
}
