package com.gphoenix.coffeeshopstartupfreeedition;

import android.app.Activity;
import android.os.Bundle;

import app.ui.InterstitialListener;

import interstitial.InterstitialHandle;

/**
 * Loads an interstitial ad with the ads SDK's test ad unit; InterstitialListener shows it.
 */
public class Intertitial extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialHandle.load(this, "ca-app-pub-3940256099942544/1033173712", new InterstitialListener(this));
    }
}
