/*
 * Sets the procedure layout and binds its goback view to a ButtonClickListener with code 0 for
 * this activity.
 */
package com.gphoenix.coffeeshopstartupfreeedition;

import android.app.Activity;
import android.os.Bundle;

import app.ui.ButtonClickListener;

/**
 * The procedure screen. Its goback button opens WebviewActivity.
 */
public class Procedurepopup extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedurepopup);
        // ScreensTest shows that code 0 only acts on clicks from the goback view itself.
        findViewById(R.id.goback).setOnClickListener(new ButtonClickListener(0, this));
    }
}
