// Stand-in for a class of the Flutter Firebase core plugin, which no registry here serves.
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {

    public interface Result {

        void success(Object result);

        void error(Throwable error);
    }
}
