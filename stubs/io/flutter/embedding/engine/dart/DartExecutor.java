/*
 * Stand-in for Flutter's embedding (io.flutter.*): the Dart side of the engine. Native code sets
 * method handlers and invokes methods on named channels; a caller standing for Dart calls a method
 * with call() and reads what native code invoked in received.
 */
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    /** The handler native code set on each channel. */
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new LinkedHashMap<>();
    /** What native code invoked on Dart, by channel, in order. */
    public final Map<String, List<MethodCall>> received = new LinkedHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call) {
        received.computeIfAbsent(channel, name -> new ArrayList<>()).add(call);
    }

    /** Dart calling method on channel; with no handler set there, the reply is notImplemented. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The answer Dart gets: a value, an error code or notImplemented, once replied is set. */
    public static class Reply implements MethodChannel.Result {
        public volatile boolean replied;
        public boolean notImplemented;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            value = result;
            replied = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            replied = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            replied = true;
        }
    }
}
