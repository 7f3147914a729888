// Stand-in for a class of the Flutter engine, which no registry here serves.
package io.flutter.plugin.common;

public final class BasicMessageChannel {

    public interface Reply {

        void reply(Object reply);
    }
}
