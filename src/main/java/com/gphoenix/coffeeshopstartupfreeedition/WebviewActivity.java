/*
 * Gives the WebView a WebUrlClient, loads the store page, and binds ivbtn to a ButtonClickListener
 * with code 1.
 */
package com.gphoenix.coffeeshopstartupfreeedition;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.ui.ButtonClickListener;
import app.ui.WebUrlClient;

/**
 * Shows the store page in a WebView. Its ivbtn button opens Intertitial.
 */
public class WebviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        // The client is set before loadUrl so that the first load already goes through it. Per
        // ScreensTest it keeps https in the WebView and consumes store links.
        webView.setWebViewClient(new WebUrlClient(this));
        webView.loadUrl("https://galaxystore.samsung.com/detail/com.example.sampleapp");
        findViewById(R.id.ivbtn).setOnClickListener(new ButtonClickListener(1, this));
    }
}
