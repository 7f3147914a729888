// Stand-in for a class of the Crashlytics library, which no registry here serves: hands the
// provided component to the listener.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {

    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        listener.onComponent(provider.get());
    }
}
