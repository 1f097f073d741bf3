/*
 * Stand-in for Flutter's embedding (io.flutter.*): the Dart side of the engine. Native code sets
 * method handlers and invokes methods on named channels; a caller standing for Dart calls a method
 * with call() and reads what native code invoked in received.
 */
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DartExecutor : BinaryMessenger {
    /** The handler native code set on each channel. */
    val handlers = LinkedHashMap<String, MethodChannel.MethodCallHandler>()
    /** What native code invoked on Dart, by channel, in order. */
    val received = LinkedHashMap<String, MutableList<MethodCall>>()

    val binaryMessenger: BinaryMessenger get() = this

    override fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /**
     * The call is only recorded, with no reply, unlike Flutter, which encodes it and sends it to
     * Dart.
     */
    override fun invokeMethod(channel: String, call: MethodCall) {
        received.getOrPut(channel) { ArrayList() }.add(call)
    }

    /** Dart calling method on channel; with no handler set there, the reply is notImplemented. */
    fun call(channel: String, method: String, arguments: Any?): Reply {
        val reply = Reply()
        handlers[channel]?.onMethodCall(MethodCall(method, arguments), reply) ?: reply.notImplemented()
        return reply
    }

    /** The answer Dart gets, once replied is set. */
    class Reply : MethodChannel.Result {
        @Volatile
        var replied = false
        var notImplemented = false
        var value: Any? = null

        override fun success(result: Any?) {
            value = result
            replied = true
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            replied = true
        }

        override fun notImplemented() {
            notImplemented = true
            replied = true
        }
    }
}
