/*
 * Stand-in for Flutter's embedding (io.flutter.*): the link to Dart that method channels use. Calls
 * pass as MethodCall objects; nothing is encoded.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, MethodCall call);
}
