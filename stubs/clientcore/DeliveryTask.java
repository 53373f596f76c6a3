/* Stand-in for the support library. */
package clientcore;

import app.common.CallbackTarget;

public final class DeliveryTask implements Runnable {
    public final CallbackTarget target;
    public final Object value;

    public DeliveryTask(CallbackTarget target, int kind, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        target.accept(value);
    }
}
