// Stand-in for a class of the Flutter engine, which no registry here serves.
package io.flutter.embedding.android;

public final class KeyboardManager {

    public interface Responder {

        interface OnKeyEventHandledCallback {

            void onKeyEventHandled(boolean handled);
        }
    }
}
