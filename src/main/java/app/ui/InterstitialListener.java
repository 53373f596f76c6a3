/*
 * Load callback for the Intertitial activity. A failed load shows the error message in a toast. A
 * successful load shows a toast and displays the ad at once. It then attaches an AdEventListener
 * as the full-screen callback through the ad's callback sink.
 */
package app.ui;

import adinternal.InterstitialImpl;

import aderror.LoadError;

import adload.LoadCallback;

import adlog.AdLog;

import android.os.RemoteException;
import android.widget.Toast;

import clientcore.CallbackSink;
import clientcore.CallbackWrapper;

import com.gphoenix.coffeeshopstartupfreeedition.Intertitial;

import interstitial.InterstitialHandle;

public final class InterstitialListener extends LoadCallback {
        public final Intertitial activity;
        public InterstitialListener(Intertitial intertitial) {
            this.activity = intertitial;
        }
        @Override
        public final void onAdFailedToLoad(LoadError loadAdError) {
            String errorMessage = "Failed to Load Ad because=" + loadAdError.message;
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onAdLoaded(Object interstitialAd) {
            InterstitialHandle ad = (InterstitialHandle) interstitialAd;
            Toast.makeText(activity, "Ad Loaded", Toast.LENGTH_SHORT).show();
            ad.show(activity);
            AdEventListener fullScreenContentCallback = new AdEventListener(this);
            try {
                // The cast needs the ad to be an InterstitialImpl. A null sink leaves the ad
                // without full-screen callbacks, and a RemoteException is only logged.
                CallbackSink sink = ((InterstitialImpl)ad).callbackSink;
                if (sink != null) {
                    sink.setCallback(new CallbackWrapper(fullScreenContentCallback));
                }
            } catch (RemoteException e) {
                AdLog.warn(e);
            }
        }
    }
