package tasks;

/**
 * The outcome of a task: its result, or the exception it failed with.
 */
public final class Task {

    public final Object result;

    public final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // A null exception means success, even when the result is null too.
        return this.exception == null;
    }
}
