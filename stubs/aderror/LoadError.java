/* Stand-in for the ads SDK. */
package aderror;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
