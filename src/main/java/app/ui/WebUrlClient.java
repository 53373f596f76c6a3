/*
 * Decides where WebView links go. http and https URLs load inside the WebView. A Galaxy Store deep
 * link is handed to another app. Every other URL is blocked.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gphoenix.coffeeshopstartupfreeedition.WebviewActivity;

public final class WebUrlClient extends WebViewClient {
        public final WebviewActivity activity;
        public WebUrlClient(WebviewActivity webviewActivity) {
            super();
            this.activity = webviewActivity;
        }
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load the network URL itself.
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            WebviewActivity ctx = this.activity;
            // getClass() throws NullPointerException when the activity is null.
            ctx.getClass();
            // Hand Galaxy Store links to an external app; other non-network URLs are not loaded.
            if (url.startsWith("samsungapps://GearProductDetail/com")) {
                Intent acessStore = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    ctx.startActivity(acessStore);
                } catch (ActivityNotFoundException e) {
                    // No store app: stay on the page.
                }
                return true;
            }
            // Returning true blocks any other non-network URL, so the page stays as it is.
            return true;
        }
    }
