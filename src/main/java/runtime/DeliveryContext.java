package runtime;

import builders.ContextBuilder;

import encoding.Priority;

/**
 * Where and how events are delivered: the backend, the priority and the backend's extras.
 */
public final class DeliveryContext {

    public final String backendName;

    public final Priority priority;

    public final byte[] extras;

    public DeliveryContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        // Keeps the caller's extras array, so later writes to it show here.
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        // Each call returns a new builder.
        return new ContextBuilder();
    }
}
