package tasks;

/**
 * Sets a task's outcome once; a later outcome is ignored.
 */
public final class TaskCompletion {

    public Task task;

    public void set(Object result, Exception exception) {
        // The first call wins, even when its result and exception are both null.
        if (this.task == null) {
            this.task = new Task(result, exception);
        }
    }
}
