/* Stand-in for the ads SDK. */
package mediation;

public interface MediationEventListener {
}
