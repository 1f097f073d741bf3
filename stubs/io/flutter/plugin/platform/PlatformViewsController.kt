/*
 * Stand-in for Flutter's embedding (io.flutter.*): native views embedded in the Flutter UI, their
 * factories by view type, and the views Dart asks for, made in the activity that hosts the engine.
 */
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?

    fun onFlutterViewAttached(flutterView: View) {}

    fun onFlutterViewDetached() {}

    fun onInputConnectionLocked() {}

    fun onInputConnectionUnlocked() {}

    fun dispose()
}

/**
 * The codec is dropped; Flutter's factory keeps it for getCreateArgsCodec and decodes creation
 * args with it.
 */
abstract class PlatformViewFactory(createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    val factories = LinkedHashMap<String, PlatformViewFactory>()

    /** False, and nothing changed, when viewTypeId is taken already. */
    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean =
            factories.putIfAbsent(viewTypeId, factory) == null
}

class PlatformViewsController(private val context: Context) {
    val registry = PlatformViewRegistry()

    /** Dart creating a view of a registered type with its creation args. */
    fun createView(viewType: String, viewId: Int, args: Any?): PlatformView =
            (registry.factories[viewType] ?: throw IllegalStateException("No factory for view type $viewType"))
                    .create(context, viewId, args)
}
