/*
 * Builds threads through the JDK default thread factory, wrapping each task in a RunnableWrapper
 * and giving every thread the one name passed to the constructor.
 */
package app.thread;

import tasks.RunnableWrapper;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory(String threadName) {
        // A null name is rejected here rather than later at setName.
        Objects.requireNonNull(threadName, "Name must not be null");
        this.threadName = threadName;
    }

    @Override public Thread newThread(Runnable runnable) {
        var thread = delegate.newThread(new RunnableWrapper(runnable,1));
        // No counter or suffix is appended, so all threads from one factory share the same name.
        thread.setName(threadName);
        return thread;
    }

}
