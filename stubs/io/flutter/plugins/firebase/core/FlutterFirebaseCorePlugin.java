// Stand-in for a class of the Flutter Firebase core plugin, which no registry here serves.
package io.flutter.plugins.firebase.core;

import tasks.Task;

public final class FlutterFirebaseCorePlugin {

    /**
     * Answers with the task's result when it succeeded, else with its exception.
     */
    public static void n(GeneratedAndroidFirebaseCore.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.result);
        } else {
            result.error(task.exception);
        }
    }
}
