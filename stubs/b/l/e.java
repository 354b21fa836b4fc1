// Stand-in for the shrunk lifecycle library: a lifecycle that observers join, and its events.
package b.l;

public abstract class e {

    /** Adds an observer; its generated adapter receives the events. */
    public abstract void a(h observer);

    public enum a_2 {
        ON_START
    }
}
