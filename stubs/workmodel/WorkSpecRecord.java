/* Stand-in for the background-work library. */
package workmodel;

public class WorkSpecRecord {
    public final String id;
    public final String workerClassName;
    public final String[] constraints;

    public WorkSpecRecord(String id, String workerClassName, String... constraints) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constraints = constraints;
    }

    public boolean isTrackable() {
        return constraints.length > 0;
    }
}
