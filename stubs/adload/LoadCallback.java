/* Stand-in for the ads SDK. */
package adload;

import aderror.LoadError;

public abstract class LoadCallback {
    public abstract void onAdFailedToLoad(LoadError error);

    public abstract void onAdLoaded(Object ad);
}
