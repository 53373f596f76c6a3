/* Stand-in for the ads SDK. */
package dynamic;

public final class WrappedObject {
}
