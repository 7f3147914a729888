/*
 * Listener event whose kind picks the listener type: kind 0 casts the target to an
 * AnalyticsListener, any other kind to a CollectorListener.
 */
package analytics;

import collector.CollectorListener;

import listeners.ListenerEvent;

import util.Event;

public final class PayloadEvent implements ListenerEvent, Event {

    public final int kind;

    public final Object payload;

    /**
     * Keeps only kind and payload; the source and timestamp arguments are not stored.
     */
    public PayloadEvent(Object source, Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.getClass();
                return;
            default:
                ((CollectorListener) obj).getClass();
                return;
        }
    }
}
