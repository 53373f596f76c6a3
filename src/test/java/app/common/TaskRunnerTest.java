/*
 * Tests roles of TaskRunner chosen by its last argument: type 1 applies a fragment operation's
 * state, type 7 starts a worker through a Processor, type 2 reports a failed future as needing
 * reschedule, and type 6 has a scheduler track a stored spec. It also checks that a proxy update
 * broadcast sets the enabled state of four constraint proxy receivers.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.*;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.*;
import com.google.common.util.concurrent.ListenableFuture;
import extras.CallbackBundle;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import scheduler.TrackingScheduler;
import work.*;
import workcore.WorkResult;
import workmodel.WorkSpecRecord;
import workutils.ResultFuture;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> completed = new ArrayList<>();
    /**
     * Records each completion as id=needsReschedule, in order, so a test can compare the whole
     * sequence.
     */
    private final CompletionListener listener = (id, needsReschedule) -> completed.add(id + "=" + needsReschedule);
    private final WorkDatabase database = new WorkDatabase();

    /**
     * A worker whose future is already complete with the static result, which the test sets before
     * each run.
     */
    public static class Returns extends Worker {
        static Object result;

        @Override
        public ListenableFuture startWork() {
            ResultFuture future = new ResultFuture();
            future.set(result);
            return future;
        }
    }

    private boolean logged(String text) {
        // True if any message logged under WorkRunner's tag contains the text.
        return ShadowLog.getLogsForTag(WorkRunner.TAG).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void transitionStateIsAppliedOnce() {
        Fragment fragment = new Fragment();
        fragment.view = new View(context);
        Operation operation = new Operation(Operation.State.GONE, fragment);
        // On the second run the view stays VISIBLE, which shows that the GONE state is applied
        // only the first time.
        TaskRunner task = new TaskRunner(new DefaultSpecialEffectsController(), new ArrayList<>(List.of(operation)), operation, 1);
        task.run();
        assertEquals(View.GONE, fragment.view.getVisibility());
        fragment.view.setVisibility(View.VISIBLE);
        task.run();
        assertEquals(View.VISIBLE, fragment.view.getVisibility());
    }

    @Test
    public void startWorkRunsWorkersAndFailuresFinishWithoutReschedule() {
        for (String id : new String[] {"ok", "null"}) {
            database.insert(new WorkSpecRecord(id, Returns.class.getName()));
        }
        database.insert(new WorkSpecRecord("lost", "no.such.Worker"));
        // Runnable::run is passed so that work runs on the calling thread and completions are
        // recorded before run returns.
        WorkContext work = new WorkContext(new Processor(database, Runnable::run, listener));
        Returns.result = WorkResult.SUCCESS;
        // Type 7 works whether its first argument is a CallbackBundle or null.
        new TaskRunner(new CallbackBundle(), work, "ok", 7).run();
        Returns.result = null;
        new TaskRunner(null, work, "null", 7).run();
        new TaskRunner(null, work, "lost", 7).run();
        // All three finish without reschedule: a success, a null result, and a worker class that
        // doesn't exist. Each failure also leaves its log line.
        assertEquals(List.of("ok=false", "null=false", "lost=false"), completed);
        assertTrue(logged("returned a null result") && logged("failed because it threw"));
        // startWork returns false for an id with no stored spec.
        assertFalse(work.processor.startWork("none", null));
    }

    @Test
    public void failedCompletionFutureReportsReschedule() {
        ResultFuture failed = new ResultFuture();
        failed.setFailure(new IllegalStateException());
        // Type 2 on an already failed future reports its id with needsReschedule true.
        new TaskRunner(failed, listener, "failed", 2).run();
        assertEquals(List.of("failed=true"), completed);
    }

    @Test
    public void proxyUpdateEnablesTheNamedProxiesAndDisablesTheOthers() throws Exception {
        // Only battery-not-low and network are named, so the charging and storage proxies should
        // end up disabled.
        context.sendBroadcast(new Intent(context, ConstraintProxyUpdateReceiver.class)
                .putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true)
                .putExtra("KEY_NETWORK_STATE_PROXY_ENABLED", true));
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> states = new ArrayList<>(List.of(0));
        // Polls up to 250 times, 20 ms apart, while any proxy still shows 0, the default state,
        // since the update isn't applied by the time the broadcast is handled.
        for (int i = 0; i < 250 && states.contains(0); i++) {
            Thread.sleep(20);
            states.clear();
            for (Class<?> proxy : List.of(ConstraintProxy.BatteryNotLowProxy.class, ConstraintProxy.BatteryChargingProxy.class,
                    ConstraintProxy.StorageNotLowProxy.class, ConstraintProxy.NetworkStateProxy.class)) {
                states.add(context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, proxy)));
            }
        }
        // 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED, in the order battery not low,
        // charging, storage not low, network.
        assertEquals(List.of(1, 2, 2, 1), states);
    }

    @Test
    public void schedulerTracksOnlyExistingSpecsWithConstraints() {
        // Only charging has a constraint; free has none, and missing is never inserted.
        database.insert(new WorkSpecRecord("charging", "w", "charging"));
        database.insert(new WorkSpecRecord("free", "w"));
        TrackingScheduler scheduler = new TrackingScheduler();
        for (String id : List.of("charging", "free", "missing")) {
            new TaskRunner(scheduler, database, id, 6).run();
        }
        // Only the charging spec is tracked, so a spec without constraints or an unknown id is
        // skipped without error.
        assertEquals(Set.of(database.findById("charging")), scheduler.constraintController.tracked);
    }
}
