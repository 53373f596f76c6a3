/* Stand-in for the background-work library: a work's code, a subclass with a public no-argument constructor. */
package work;

import concurrent.ObservableFuture;

public abstract class Worker {
    /** A future of the work's WorkResult. */
    public abstract ObservableFuture startWork();
}
