/* Stand-in for the background-work library: starts works by id and keeps them until they complete. */
package work;

import androidx.work.impl.WorkDatabase;

import app.common.TaskRunner;

import extras.CallbackBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import workmodel.WorkSpecRecord;

public class Processor implements CompletionListener {
    private final WorkDatabase database;
    private final Executor executor;
    private final CompletionListener listener;
    private final Map<String, WorkRunner> running = new HashMap<>();

    public Processor(WorkDatabase database, Executor executor, CompletionListener listener) {
        this.database = database;
        this.executor = executor;
        this.listener = listener;
    }

    /** False when the id runs already or no spec has it. */
    public boolean startWork(String id, CallbackBundle extras) {
        WorkRunner runner;
        synchronized (this) {
            WorkSpecRecord spec = running.containsKey(id) ? null : database.workSpecDao().findById(id);
            if (spec == null) {
                return false;
            }
            runner = new WorkRunner(spec);
            running.put(id, runner);
        }
        runner.future.addListener(new TaskRunner(runner.future, this, id, 2), executor);
        executor.execute(runner);
        return true;
    }

    @Override
    public void onCompleted(String id, boolean needsReschedule) {
        synchronized (this) {
            running.remove(id);
        }
        listener.onCompleted(id, needsReschedule);
    }
}
