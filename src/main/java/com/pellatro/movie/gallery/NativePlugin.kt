/*
 * Answers two Dart methods, loadBitmap and loadRotatedBitmap, along one shared path: pick a
 * BitmapUtil loader, read uri, width and height, decode off the calling thread and reply once.
 */
package com.pellatro.movie.gallery

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream

/**
 * Loads bitmaps for Dart on CHANNEL. The decoding runs on ExecutorHolder; the reply, JPEG bytes or
 * null when nothing was decoded, is sent on the main thread.
 */
class NativePlugin : MethodChannel.MethodCallHandler, FlutterPlugin {
    companion object {
        const val CHANNEL = "app_native_channel"
    }

    private var methodChannel: MethodChannel? = null
    private var context: Context? = null
    /**
     * A MethodChannel reply has to be sent on the main thread, so the worker posts it through this
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        methodChannel = MethodChannel(binding.binaryMessenger, CHANNEL)
        methodChannel!!.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Work already given to ExecutorHolder still posts its reply after this.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Any other method name answers notImplemented before the arguments are read.
        val load: (Context, String, Int, Int) -> Bitmap? = when (call.method) {
            "loadBitmap" -> BitmapUtil::loadBitmap
            "loadRotatedBitmap" -> BitmapUtil::loadRotatedBitmap
            else -> return result.notImplemented()
        }
        // These are read on the calling thread, so a missing context or argument throws before any
        // work is queued.
        val context = context!!
        val uri = call.argument<String>("uri")!!
        val width = call.argument<Int>("width")!!
        val height = call.argument<Int>("height")!!
        ExecutorHolder.execute {
            // A null bitmap gives a null reply, not an error.
            val bytes = load(context, uri, width, height)?.let { bitmap ->
                ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            }
            mainHandler.post { result.success(bytes) }
        }
    }
}
