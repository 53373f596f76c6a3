/*
 * Posted work for the MainActivity held by an ActivityHolder. Mode 0 copies the activity's current
 * progress value into its progress bar. Any other mode opens Procedurepopup with a fade transition
 * and finishes the activity.
 */
package app.ui;

import android.content.Intent;

import com.gphoenix.coffeeshopstartupfreeedition.MainActivity;
import com.gphoenix.coffeeshopstartupfreeedition.Procedurepopup;

import holder.ActivityHolder;

public final class ActivityRunnable implements Runnable {
        public final int mode;
        public final ActivityHolder host;
	public ActivityRunnable(ActivityHolder host, int mode) {
                this.mode = mode;
                this.host = host;
	}

        @Override
        public final void run () {
                switch (mode) {
                        case 0:
                                final MainActivity activity = this.host.owner;
                                // Progress is read when run() executes, not when the runnable is
                                // built.
                                activity.progressBar.setProgress(activity.progress);
                                break;
                        default:
                                final Intent intent = new Intent(this.host.owner, Procedurepopup.class);
                                this.host.owner.startActivity(intent);
                                this.host.owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                // Finishing after starting the next activity takes this one off
                                // the back stack.
                                this.host.owner.finish();
                }
        }
}
