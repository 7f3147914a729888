// Stand-in for a class of the Flutter WebView plugin, which no registry here serves.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView {

    public static final class CustomViewCallbackFlutterApi {

        /**
         * Passes the value on to the reply.
         */
        public static void a(Reply reply, Object value) {
            reply.reply(value);
        }

        public interface Reply {

            void reply(Object reply);
        }
    }
}
