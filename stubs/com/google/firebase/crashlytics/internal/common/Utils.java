// Stand-in for a class of the Crashlytics library, which no registry here serves.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.Task;

public final class Utils {

    /**
     * Counts the latch down once the task has finished.
     */
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
