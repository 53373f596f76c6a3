/* Stand-in for the ads SDK. */
package adrequest;

public final class AdRequestParcel {
}
