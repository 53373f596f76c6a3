/* Stand-in for the ads SDK. */
package threading;

import android.os.Looper;

public final class ThreadCheck {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
