/* Stand-in for the background-work library: runs one work's worker and completes its future with needsReschedule. */
package work;

import app.common.TaskRunner;

import com.google.common.util.concurrent.ListenableFuture;

import workcore.WorkLog;
import workcore.WorkResult;

import workmodel.WorkSpecRecord;

import workutils.ResultFuture;

public class WorkRunner implements Runnable {
    public static final String TAG = "WorkRunner";
    public final WorkSpecRecord workSpec;
    public Worker worker;
    public ListenableFuture innerFuture;
    public WorkResult result = WorkResult.FAILURE;
    public final ResultFuture future = new ResultFuture();

    public WorkRunner(WorkSpecRecord workSpec) {
        this.workSpec = workSpec;
        try {
            // This needs a public no-argument constructor, while the library's default worker
            // factory calls the constructor taking Context and WorkerParameters.
            worker = (Worker) Class.forName(workSpec.workerClassName).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            WorkLog.get().error(TAG, "Could not create Worker " + workSpec.workerClassName, e);
        }
    }

    @Override
    public void run() {
        ResultFuture started = new ResultFuture();
        started.set(null);
        ResultFuture workFuture = new ResultFuture();
        new TaskRunner(this, started, workFuture, 3).run();
        workFuture.addListener(new TaskRunner(this, workFuture, "Work [ id=" + workSpec.id + " ]", 4), Runnable::run);
    }

    public void onWorkFinished() {
        future.set(result == WorkResult.RETRY);
    }
}
