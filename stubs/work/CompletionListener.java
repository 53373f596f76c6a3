/* Stand-in for the background-work library. */
package work;

public interface CompletionListener {
    void onCompleted(String id, boolean needsReschedule);
}
