// Stand-in for a class of the Flutter engine, which no registry here serves.
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventChannel {

    public interface EventResponseHandler {

        void onFrameworkResponse(boolean handled);
    }
}
