/*
 * Stand-in for Flutter's embedding (io.flutter.*): the engine, with its Dart side (DartExecutor),
 * its plugins and its platform views.
 */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.platform.PlatformViewsController

/**
 * No native library or Dart code runs, unlike Flutter's engine, which loads both.
 */
class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = PluginRegistry(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))
    val platformViewsController = PlatformViewsController(context)
}
