package tasks;

/**
 * Receives the result of a successful task and returns the task that follows.
 */
public interface SuccessHandler {

    /**
     * Receives the result alone, not the Task.
     */
    Task then(Object result);
}
