/* Stand-in for the fragment library: a transition operation, with its final state a and its fragment c. */
package androidx.fragment.app;

public class Q_2 {
    public enum State { REMOVED, VISIBLE, GONE, INVISIBLE }

    public final State a;
    public final Fragment c;

    public Q_2(State a, Fragment c) {
        this.a = a;
        this.c = c;
    }
}
