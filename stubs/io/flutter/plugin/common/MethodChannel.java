// Stand-in for the Flutter engine's MethodChannel: a call is handed to what stands for the Dart side.
package io.flutter.plugin.common;

import java.util.function.BiConsumer;

public class MethodChannel {
    private final BiConsumer<String, Object> dart;

    public MethodChannel(BiConsumer<String, Object> dart) {
        this.dart = dart;
    }

    public void invokeMethod(String method, Object arguments) {
        // Runs synchronously here; real Flutter delivers to Dart asynchronously.
        dart.accept(method, arguments);
    }

    public interface Result {
        void success(Object result);
    }
}
