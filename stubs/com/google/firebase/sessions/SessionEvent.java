// Stand-in for a class of the Sessions library, which no registry here serves.
package com.google.firebase.sessions;

public final class SessionEvent {

    public final String sessionId;

    public final long timestampUs;

    public SessionEvent(String sessionId, long timestampUs) {
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
