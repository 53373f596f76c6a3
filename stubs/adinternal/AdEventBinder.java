/* Stand-in for the ads SDK. */
package adinternal;

import android.os.RemoteException;

public interface AdEventBinder {
    void notifyOpened() throws RemoteException;

    void notifyClosed() throws RemoteException;
}
