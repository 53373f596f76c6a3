/* Stand-in for the background-work library: switches the constraint proxy receivers off the main thread. */
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.TaskRunner;

public class ConstraintProxyUpdateReceiver extends BroadcastReceiver {
    public static final String TAG = "ConstrntProxyUpdtRecvr";

    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new TaskRunner(intent, context, goAsync())).start();
    }
}
