// Stand-in for a class of the Crashlytics library, which no registry here serves.
package com.google.firebase.crashlytics.internal.common;

import tasks.Task;

public final class SessionReportingCoordinator {

    /**
     * Returns whether the report was sent, that is whether the sending task succeeded.
     */
    public static Boolean b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
