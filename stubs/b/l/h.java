// Stand-in for the shrunk lifecycle library: marks a class that observes a lifecycle.
package b.l;

public interface h {
}
