// Stand-in for an interface of the Crashlytics library, which no registry here serves.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {

    void onComponent(Object component);
}
