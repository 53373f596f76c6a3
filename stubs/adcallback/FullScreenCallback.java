/* Stand-in for the ads SDK. */
package adcallback;

public abstract class FullScreenCallback {
    public abstract void onAdClicked();

    public abstract void onAdFailedToShow();

    public abstract void onAdImpression();

    public abstract void onAdClosed();

    public abstract void onAdOpened();
}
