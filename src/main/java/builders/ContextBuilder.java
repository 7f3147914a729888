/*
 * Gathers a backend name, priority and extras, then wraps their current values in a
 * DeliveryContext.
 */
package builders;

import encoding.Priority;

import runtime.DeliveryContext;

public final class ContextBuilder {

    public String backendName;

    public Priority priority;

    public byte[] extras;

    /**
     * Returns this so calls can chain; priority and extras are set on their fields directly.
     */
    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * Any field left unset passes null.
     */
    public DeliveryContext build() {
        return new DeliveryContext(this.backendName, this.priority, this.extras);
    }
}
