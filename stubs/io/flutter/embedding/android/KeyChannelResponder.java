// Stand-in for a class of the Flutter engine, which no registry here serves.
package io.flutter.embedding.android;

public final class KeyChannelResponder {

    /**
     * Tells the callback whether the framework handled the key event.
     */
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) {
        callback.onKeyEventHandled(handled);
    }
}
