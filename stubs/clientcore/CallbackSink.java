/* Stand-in for the ads SDK. */
package clientcore;

import android.os.RemoteException;

public final class CallbackSink {
    public CallbackWrapper wrapper;

    public void setCallback(CallbackWrapper wrapper) throws RemoteException {
        this.wrapper = wrapper;
    }
}
