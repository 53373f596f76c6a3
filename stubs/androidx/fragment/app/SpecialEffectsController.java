/* Stand-in for the fragment library. */
package androidx.fragment.app;

public abstract class SpecialEffectsController {
    /** A transition operation, with its final state and its fragment. */
    public static class Operation {
        public enum State { REMOVED, VISIBLE, GONE, INVISIBLE }

        public final State finalState;
        public final Fragment fragment;

        public Operation(State finalState, Fragment fragment) {
            this.finalState = finalState;
            this.fragment = fragment;
        }
    }
}
