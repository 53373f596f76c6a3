/* Stand-in for the background-work library: a future that is set by hand or from another. */
package workutils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class ResultFuture extends CompletableFuture<Object> implements ListenableFuture<Object> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setFailure(Throwable error) {
        return completeExceptionally(error);
    }

    /**
     * Unlike the library's setFuture, this returns nothing and does not pass a cancel of this
     * future on to other.
     */
    public void setFrom(ListenableFuture other) {
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setFailure(e.getCause());
            } catch (Exception e) {
                setFailure(e);
            }
        }, Runnable::run);
    }
}
