/* Stand-in for the background-work library: a work's code, a subclass with a public no-argument constructor. */
package work;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class Worker {
    /** A future of the work's WorkResult. */
    public abstract ListenableFuture startWork();
}
