package app.common;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads named threadName that run at the Android thread priority threadPriority.
 */
public final class FontThreadFactory implements ThreadFactory {
    public String threadName;
    public int threadPriority;

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(threadPriority);
            runnable.run();
        }, threadName);
    }
}
