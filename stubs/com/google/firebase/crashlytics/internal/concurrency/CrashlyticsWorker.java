// Stand-in for a class of the Crashlytics library, which no registry here serves.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.SuccessHandler;
import tasks.Task;

public final class CrashlyticsWorker {

    /**
     * Runs the runnable once the task has finished.
     */
    public static Object d(Runnable runnable, Task task) {
        runnable.run();
        return null;
    }

    /**
     * Hands a successful task's result to the handler and returns the task it gives; a failed task
     * is returned as it is.
     */
    public static Task e(SuccessHandler handler, Task task) {
        return task.isSuccessful() ? handler.then(task.result) : task;
    }
}
