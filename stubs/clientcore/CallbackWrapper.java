/* Stand-in for the ads SDK. */
package clientcore;

import adcallback.FullScreenCallback;

public final class CallbackWrapper {
    public final FullScreenCallback callback;

    public CallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}
