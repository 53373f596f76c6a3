/* Stand-in for the background-work library: the spec store, in memory. */
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workmodel.WorkSpecRecord;

public class WorkDatabase {
    private final Map<String, WorkSpecRecord> specs = new ConcurrentHashMap<>();

    /** The spec store, which is this database. */
    public WorkDatabase workSpecDao() {
        return this;
    }

    public WorkSpecRecord findById(String id) {
        return specs.get(id);
    }

    public void insert(WorkSpecRecord spec) {
        specs.put(spec.id, spec);
    }
}
