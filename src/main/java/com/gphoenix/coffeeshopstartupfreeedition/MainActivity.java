/*
 * Shows the splash layout and starts a plain background thread running ActivityHolder, which
 * raises progress and drives progressBar.
 */
package com.gphoenix.coffeeshopstartupfreeedition;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import holder.ActivityHolder;

/**
 * The splash: a background ActivityHolder fills the progress bar, then opens Procedurepopup.
 */
public class MainActivity extends Activity {
    public ProgressBar progressBar;
    /**
     * Volatile so that the increments made on the ActivityHolder thread are visible to other
     * threads.
     */
    public volatile int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBar);
        new Thread(new ActivityHolder(this)).start();
    }
}
