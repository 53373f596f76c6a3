/*
 * Starts the app from its launcher intent under Robolectric and waits for the first screen to
 * start another activity, then builds that one too. For each activity it prints the class name and
 * the text of every non-empty TextView in the view tree.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gphoenix.coffeeshopstartupfreeedition");
        Activity activity = show(intent);
        // Polls up to 100 times, 50 ms apart, idling the main looper so that posted work runs. It
        // stops as soon as a started intent appears, so the wait is at most about five seconds.
        for (int i = 0; i < 100 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (intent != null) {
            show(intent);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // The class comes from the intent's explicit component name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println(type.getName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the tree depth first; the instanceof test in the loop condition ends the loop at
        // once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
