// Stand-in for a class of the Remote Config library, which no registry here serves.
package com.google.firebase.remoteconfig;

import tasks.Task;
import tasks.TaskCompletion;

public final class FirebaseRemoteConfig {

    /**
     * Copies the task's outcome into the completion.
     */
    public static Object e(TaskCompletion completion, Task task) {
        completion.set(task.result, task.exception);
        return null;
    }
}
