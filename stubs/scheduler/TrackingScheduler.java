/* Stand-in for the background-work library: the specs whose constraints are tracked. */
package scheduler;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import workmodel.WorkSpecRecord;

public class TrackingScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpecRecord> specsById = new HashMap<>();
    public final Set<WorkSpecRecord> trackedSpecs = new HashSet<>();
    public final ConstraintController constraintController = new ConstraintController();

    public static class ConstraintController {
        public final Set<WorkSpecRecord> tracked = new HashSet<>();

        /** Tracks exactly these specs. */
        public void replace(Collection<WorkSpecRecord> specs) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }
}
