/* Stand-in for the ads SDK: a loaded interstitial that shows a placeholder ad. */
package adinternal;

import adcallback.FullScreenCallback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import clientcore.CallbackSink;

import interstitial.InterstitialHandle;

import java.util.function.Consumer;

public final class InterstitialImpl extends InterstitialHandle {
    public final CallbackSink callbackSink = new CallbackSink();
    private boolean shown;

    /** Shows after it returns, so that a callback set right after show() hears every event. */
    @Override
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                emit(FullScreenCallback::onAdFailedToShow);
                return;
            }
            shown = true;
            // Unlike the ads SDK, which shows the ad it was served, this stub shows a local
            // full-screen dialog with fixed text, and dismissing it emits onAdClosed.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
            LinearLayout ad = new LinearLayout(activity);
            ad.setOrientation(LinearLayout.VERTICAL);
            ad.setBackgroundColor(Color.rgb(21, 101, 192));
            ad.setOnClickListener(v -> emit(FullScreenCallback::onAdClicked));
            TextView text = new TextView(activity);
            text.setText("Test ad");
            text.setTextColor(Color.WHITE);
            ad.addView(text);
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            ad.addView(close);
            dialog.setContentView(ad);
            dialog.setOnDismissListener(d -> emit(FullScreenCallback::onAdClosed));
            dialog.show();
            emit(FullScreenCallback::onAdOpened);
            emit(FullScreenCallback::onAdImpression);
        });
    }

    private void emit(Consumer<FullScreenCallback> event) {
        if (callbackSink.wrapper != null) {
            event.accept(callbackSink.wrapper.callback);
        }
    }
}
