/*
 * A Runnable that carries one of eight jobs, chosen by taskType, with up to three untyped argument
 * slots whose meaning depends on the job. Work-manager jobs include running a worker after a
 * precondition future, collecting a worker's result, telling a listener whether to reschedule,
 * toggling constraint-proxy receivers from a broadcast, tracking a work spec, and starting work
 * through a processor. The other jobs deliver a Callable's result through a Handler and apply a
 * fragment operation's final state. run() casts the slots for the selected job, so the constructor
 * and slot contents must match the type.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import clientcore.DeliveryTask;

import com.google.common.util.concurrent.ListenableFuture;

import effects.StateApplier;

import extras.CallbackBundle;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import scheduler.TrackingScheduler;

import work.CompletionListener;
import work.WorkContext;
import work.WorkRunner;

import workcore.WorkLog;
import workcore.WorkResult;

import workhelper.ComponentToggler;

import workmodel.WorkSpecRecord;

import workutils.ResultFuture;

public final class TaskRunner implements Runnable{
    /**
     * The three slots are cast in run() according to taskType. A type mismatch throws
     * ClassCastException.
     */
    public Object secondary;
    public final int taskType;
    public Object primary;
    public Object tertiary;
    /**
     * Leaves all slots null, so any job that reads them needs them assigned before run().
     */
    public TaskRunner(final int taskType){
        this.taskType = taskType;
    }
            /**
             * The arguments are rotated: the first goes to tertiary, the second to primary and the
             * third to secondary. For type 1, passing (controller, list, operation) gives
             * primary=list, secondary=operation and tertiary=controller.
             */
            public TaskRunner(Object primary, Object secondary, Object tertiary, int taskType){
                this.taskType = taskType;
                this.tertiary = primary;
                this.primary = secondary;
                this.secondary = tertiary;

    }
    /**
     * Type 5 stores the broadcast's intent, context and pending result without rotation.
     */
    public TaskRunner(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.taskType = 5;
        this.primary = intent;
        this.secondary = context;
        this.tertiary = pendingResult;
    }
    @Override
    public final void run(){
        switch (taskType) {
            case 0:
                Object result;
                try {
                    // Any exception from the Callable turns into a null result, which is still
                    // posted. The caller cannot tell a failure from a real null.
                    result = ((Callable) primary).call();
                } catch (Exception e) {
                    result = null;
                }
                // The result is handed to the Handler in tertiary for delivery to the
                // CallbackTarget in secondary.
                DeliveryTask delivery = new DeliveryTask((CallbackTarget) secondary, 2, result);
                ((Handler) tertiary).post(delivery);
                return;

            case 1:
                List awaitingContainerChanges = (List) primary;
                Operation operation = (Operation) secondary;
                // Acting only while the operation is still listed makes the removal and state
                // change happen at most once.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    DefaultSpecialEffectsController controller = (DefaultSpecialEffectsController) tertiary;
                    // getClass() throws NullPointerException when the controller is null, before
                    // any state is applied.
                    controller.getClass();
                    StateApplier.apply(operation.fragment.view, operation.finalState);
                }
                return;

            case 2:
                // Defaults to true, so a failed or interrupted future tells the listener that
                // rescheduling is needed.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (boolean) ((ListenableFuture) tertiary).get();
                } catch (InterruptedException | ExecutionException e) {
                    // Keep the default value when the future fails.
                }
                ((CompletionListener) primary).onCompleted((String) secondary, needsReschedule);
                return;

            case 3:
                ResultFuture future = (ResultFuture) secondary;
                WorkRunner runner = (WorkRunner) tertiary;
                // The precondition future in primary must finish first. Any Throwable from it or
                // from startWork() fails the result future instead of escaping run().
                try {
                    ((ListenableFuture) primary).get();
                    WorkLog.get().debug(WorkRunner.TAG, "Starting work for " + runner.workSpec.workerClassName);
                    // The worker's future is kept on the runner and also feeds the result future.
                    runner.innerFuture = runner.worker.startWork();
                    future.setFrom(runner.innerFuture);
                } catch (Throwable th) {
                    future.setFailure(th);
                }
                return;

            case 4:

                final ResultFuture workFuture = (ResultFuture) primary;
                final String workDescription = (String) secondary;
                WorkRunner workRunner = (WorkRunner) tertiary;
                try {
                    // Blocks until the work future finishes. A null result is logged and leaves
                    // runner.result unchanged. onWorkFinished() runs in finally after success,
                    // null, cancellation or failure.
                    final WorkResult workResult = (WorkResult) workFuture.get();
                    if (workResult == null) {
                        WorkLog.get().error(
                                WorkRunner.TAG,
                                workRunner.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        WorkLog.get().debug(
                                WorkRunner.TAG,
                                String.format("%s returned a %s result.", workRunner.workSpec.workerClassName, workResult));
                        workRunner.result = workResult;
                    }
                } catch (CancellationException e) {
                    WorkLog.get().info(WorkRunner.TAG, workDescription + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e) {
                    WorkLog.get().error(WorkRunner.TAG, workDescription + " failed because it threw an exception/error", e);
                } finally {
                    workRunner.onWorkFinished();
                }
                return;

            case 5:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) tertiary;
                Context context = (Context) secondary;
                Intent intent = (Intent) primary;
                try {
                    // A missing extra reads as false, which disables that proxy receiver.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLog.get().debug(ConstraintProxyUpdateReceiver.TAG,
                            "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow
                            + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy ("
                            + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")");
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    // In finally, so the broadcast's pending result is released even if a toggle
                    // throws.
                    pendingResult.finish();
                }
                return;

            case 6:
                // The lookup runs outside the lock. Only the map and list updates and the
                // controller refresh are done under the scheduler's lock.
                WorkSpecRecord workSpec = ((WorkDatabase) primary).workSpecDao().findById((String) secondary);
                // Track only specs that exist and qualify.
                if (workSpec != null && workSpec.isTrackable()) {
                    final Object lock = ((TrackingScheduler) tertiary).lock;
                    synchronized (lock) {
                        ((TrackingScheduler) tertiary).specsById.put((String) secondary, workSpec);
                        ((TrackingScheduler) tertiary).trackedSpecs.add(workSpec);
                        TrackingScheduler scheduler = (TrackingScheduler) tertiary;
                        // After each addition the controller gets the whole tracked list, not just
                        // the new spec.
                        scheduler.constraintController.replace(scheduler.trackedSpecs);
                    }
                }
                return;
            // Any taskType other than 0 to 6 lands here and starts the work named by secondary,
            // passing the bundle in tertiary.
            default:
                ((WorkContext) primary).processor.startWork((String) secondary, (CallbackBundle) tertiary);
        }
    }
}
