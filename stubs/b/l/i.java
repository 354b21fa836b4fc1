// Stand-in for the shrunk lifecycle library: something that owns a lifecycle.
package b.l;

public interface i {
    e a();
}
