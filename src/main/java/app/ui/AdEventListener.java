/*
 * A full-screen ad callback with two behaviours, chosen by constructor through kindMark. With 0,
 * the target is an InterstitialListener, and each event shows a toast on its activity; closing
 * also opens a store page. With 1, only open and close do anything: they run a main-thread check
 * and notify the binder held in the target's CallbackBundle.
 */
package app.ui;

import adcallback.FullScreenCallback;

import adinternal.AdEventBinder;

import adlog.AdLog;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.ads.mediation.AbstractAdViewAdapter;

import extras.CallbackBundle;

import mediation.MediationEventListener;

import threading.ThreadCheck;

public final class AdEventListener extends FullScreenCallback {
        /**
         * 0 means the target is an InterstitialListener; 1 means the target is the mediation
         * listener, which is cast to CallbackBundle on open and close.
         */
        public final int kindMark;
        public final Object target;
        public AdEventListener(InterstitialListener interstitialListener) {
            kindMark = 0;
            this.target = interstitialListener;
        }
        @Override
        public void onAdClicked() {
            // These switches have only case 0, so with kindMark 1 the click, show-failure and
            // impression events do nothing.
            switch (kindMark) {
                case 0:
                    Toast.makeText(((InterstitialListener) target).activity, "Ad Clicked", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAdFailedToShow() {
            switch (kindMark) {
                case 0:
                Toast.makeText(((InterstitialListener)target).activity, "Faild to show Ad", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAdImpression() {
            switch (kindMark) {
                case 0:
                Toast.makeText(((InterstitialListener)target).activity, "Ad Impression Count", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onAdClosed() {
            switch (kindMark) {
                case 0:
                    InterstitialListener interstitialListener = (InterstitialListener) target;
                    Toast.makeText(interstitialListener.activity, "Ad Dismissed / Closed", Toast.LENGTH_SHORT).show();
                    // After the toast, closing the ad opens a store page through an ACTION_VIEW
                    // intent from the interstitial's activity.
                    Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse("https://galaxystore.samsung.com/detail/com.example.sampleapp"));
                    interstitialListener.activity.startActivity(openURL);
                    break;
                default:
                   // target must be a CallbackBundle. The main-thread check runs before the
                   // callback is notified.
                   CallbackBundle listener = (CallbackBundle) target;
                  // getClass() throws NullPointerException when the target is null, before the
                  // main-thread check.
                  listener.getClass ();
                  ThreadCheck.assertMainThread ();
                  AdLog.info ("Adapter called onAdClosed.");
                    try {
                        ((AdEventBinder) listener.callback).notifyClosed ();
                    } catch (RemoteException e) {
                        // A RemoteException from the binder is only logged, so the callback still
                        // returns normally.
                        AdLog.warn (e);
                    }
            }
        }

        @Override
        public final void onAdOpened() {
            // Mirrors onAdClosed(): mode 0 only shows a toast, and mode 1 notifies the binder that
            // the ad opened.
            switch (kindMark) {
                case 0:
                    Toast.makeText(((InterstitialListener) this.target).activity, "Ad Shown Successfully", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    CallbackBundle listener = (CallbackBundle) target;
                    listener.getClass();
                    ThreadCheck.assertMainThread();
                    AdLog.info("Adapter called onAdOpened.");
                    try {
                        ((AdEventBinder) listener.callback).notifyOpened();
                    } catch (RemoteException e) {
                        AdLog.warn(e);
                    }
            }
        }
        /**
         * Only the listener is stored as target. It must also be a CallbackBundle for open and
         * close to work.
         */
        public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationEventListener listener) {
            this.kindMark = 1;
            this.target = listener;
        }
    }
