/* Stand-in for the background-work library. */
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$NetworkStateProxy extends ConstraintProxy {
}
