/*
 * Tests the screen chain: the splash fills its bar and hands over to Procedurepopup, goback opens
 * WebviewActivity, and ivbtn opens Intertitial. It also tests how the web client handles https,
 * store and market links.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.*;
import com.gphoenix.coffeeshopstartupfreeedition.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static String next(Activity activity) {
        // Short class names start with a dot because the activities sit in the app's own package.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void splashFillsTheBarThenHandsOverToProcedure() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 250 rounds of 20 ms, idling the looper so that ActivityHolder's posted steps
        // run, until the splash finishes. At 20 ms a step the fill takes about two seconds.
        for (int i = 0; i < 250 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals(".Procedurepopup", next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gobackOpensWebViewAndOtherViewsNothing() {
        Procedurepopup popup = Robolectric.buildActivity(Procedurepopup.class).setup().get();
        // A click passed a view other than goback starts nothing.
        new ButtonClickListener(0, popup).onClick(new View(popup));
        assertNull(shadowOf(popup).getNextStartedActivity());
        popup.findViewById(R.id.goback).performClick();
        assertEquals(".WebviewActivity", next(popup));
    }

    @Test
    public void ivbtnOpensInterstitial() {
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        web.findViewById(R.id.ivbtn).performClick();
        assertEquals(".Intertitial", next(web));
    }

    @Test
    public void webClientLoadsHttpsHandsStoreLinksOnAndBlocksOtherSchemes() {
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        WebView view = web.findViewById(R.id.webview);
        WebViewClient client = view.getWebViewClient();
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://galaxystore"));
        // An https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/"));
        String store = "samsungapps://GearProductDetail/com.example";
        assertTrue(client.shouldOverrideUrlLoading(view, store));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        // With checkActivities(true), Robolectric's startActivity throws for intents that no
        // activity resolves. The store and market links are still consumed, returning true without
        // throwing, but nothing is started.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, store));
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.example"));
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
