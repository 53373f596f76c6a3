package holder;

import app.ui.ActivityRunnable;

import com.gphoenix.coffeeshopstartupfreeedition.MainActivity;

/**
 * Runs off the main thread: raises owner.progress to 100 in steps, posting each step to the
 * progress bar, then posts the switch to the next screen. The whole run takes about two seconds.
 */
public final class ActivityHolder implements Runnable {
    public final MainActivity owner;

    public ActivityHolder(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.progress < 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            owner.progress++;
            owner.runOnUiThread(new ActivityRunnable(this, 0));
        }
        owner.runOnUiThread(new ActivityRunnable(this, 1));
    }
}
