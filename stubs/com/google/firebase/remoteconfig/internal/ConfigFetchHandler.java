// Stand-in for a class of the Remote Config library, which no registry here serves.
package com.google.firebase.remoteconfig.internal;

import tasks.Task;

public final class ConfigFetchHandler {

    /**
     * Returns a completed task holding the fetch response.
     */
    public static Task b(FetchResponse response, ConfigContainer container) {
        return new Task(response, null);
    }

    public static final class FetchResponse {
    }
}
