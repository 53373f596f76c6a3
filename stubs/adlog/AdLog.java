/* Stand-in for the ads SDK. */
package adlog;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, error);
    }
}
