/*
 * Tests the interstitial on Intertitial against the stub SDK. Loading gives toasts for load, show
 * and impression; clicking and closing the ad give toasts, and closing opens the store with
 * ACTION_VIEW. An empty ad unit fails to load and a second show fails. AdEventListener forwards
 * opened and closed to its binder, logs a RemoteException under Ads, and refuses calls off the
 * main thread.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adinternal.*;
import android.content.Intent;
import android.os.*;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gphoenix.coffeeshopstartupfreeedition.Intertitial;
import extras.CallbackBundle;
import interstitial.InterstitialHandle;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static Intertitial interstitial() {
        Intertitial activity = Robolectric.buildActivity(Intertitial.class).setup().get();
        // Idling runs the posted show, so the ad dialog and its toasts exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void interstitialShowsTheAdAndClosingOpensTheStore() {
        Intertitial activity = interstitial();
        assertTrue(ShadowToast.showedToast("Ad Loaded"));
        assertTrue(ShadowToast.showedToast("Ad Shown Successfully"));
        assertTrue(ShadowToast.showedToast("Ad Impression Count"));
        // The ad layout is the first child of the dialog's content frame; its first child is the
        // text and its second the Close button.
        ViewGroup ad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getChildAt(0)).getText().toString());
        ad.performClick();
        assertTrue(ShadowToast.showedToast("Ad Clicked"));
        ad.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Ad Dismissed / Closed"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://galaxystore.samsung.com/detail/com.example.sampleapp", store.getDataString());
    }

    @Test
    public void emptyAdUnitFailsToLoadAndSecondShowFails() {
        Intertitial activity = interstitial();
        // The empty ad unit reports its load error. The same ad object is then passed to
        // onAdLoaded twice, so the second show finds it already shown and fails.
        InterstitialHandle.load(activity, "", new InterstitialListener(activity));
        InterstitialImpl ad = new InterstitialImpl();
        new InterstitialListener(activity).onAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Failed to Load Ad because=the ad unit id is empty"));
        new InterstitialListener(activity).onAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Faild to show Ad"));
    }

    @Test
    public void mediationReachesTheBinderOnTheMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        CallbackBundle bundle = new CallbackBundle();
        bundle.callback = new AdEventBinder() {
            public void notifyOpened() {
                calls.add("opened");
            }

            public void notifyClosed() throws RemoteException {
                calls.add("closed");
                throw new RemoteException("gone");
            }
        };
        // Opened reaches the binder. Closed reaches it and then throws, and the listener logs that
        // instead of passing it on.
        AdEventListener listener = new AdEventListener(null, bundle);
        listener.onAdOpened();
        listener.onAdClosed();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.throwable instanceof RemoteException));
        // Off the main thread onAdOpened throws IllegalStateException, and the binder is not
        // called, as the final list shows.
        Thread off = new Thread(() -> {
            try {
                listener.onAdOpened();
            } catch (IllegalStateException e) {
                calls.add("refused");
            }
        });
        off.start();
        off.join();
        assertEquals(List.of("opened", "closed", "refused"), calls);
    }
}
