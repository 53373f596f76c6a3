/* Stand-in for the background-work library. */
package work;

public class WorkContext {
    public final Processor processor;

    public WorkContext(Processor processor) {
        this.processor = processor;
    }
}
