// Stand-in for the shrunk lifecycle library: the adapter generated for an observer, which calls
// its handler methods.
package b.l;

public interface d {
    void a(i owner, e.a_2 event, boolean onAny, n logger);
}
