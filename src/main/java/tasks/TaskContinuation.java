package tasks;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Runs once a task has finished.
 */
public interface TaskContinuation {

    /**
     * Callers must handle each of the checked exceptions listed.
     */
    Object afterTask(Task task) throws InterruptedException, ExecutionException, JSONException;
}
