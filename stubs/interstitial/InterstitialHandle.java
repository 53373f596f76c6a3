/* Stand-in for the ads SDK: an interstitial ad and its load entry. */
package interstitial;

import adinternal.InterstitialImpl;

import aderror.LoadError;

import adload.LoadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class InterstitialHandle {
    public abstract void show(Activity activity);

    /** Answers on the main thread after it returns: an empty ad unit id fails, any other loads. */
    public static void load(Context context, String adUnitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadError("the ad unit id is empty"));
            } else {
                callback.onAdLoaded(new InterstitialImpl());
            }
        });
    }
}
