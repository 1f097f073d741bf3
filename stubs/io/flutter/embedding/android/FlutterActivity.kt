/*
 * Stand-in for Flutter's embedding (io.flutter.*), which no reachable registry serves: the activity
 * that hosts the engine. It makes a FlutterEngine, lets the subclass configure it, shows the view of
 * provideSplashScreen() (no frame is ever rendered here, so the splash stays) and drives a real
 * Lifecycle through the activity's callbacks.
 */
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.flutter.embedding.engine.FlutterEngine

interface SplashScreen {
    fun createSplashView(context: Context, savedInstanceState: Bundle?): View?

    fun transitionToFlutter(onTransitionComplete: Runnable)
}

open class FlutterActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFlutterEngine(FlutterEngine(this).also { flutterEngine = it })
        provideSplashScreen()?.createSplashView(this, savedInstanceState)?.let { setContentView(it) }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        // The engine is never destroyed and its plugins never detached, unlike Flutter, whose
        // activity releases its engine here.
        super.onDestroy()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Empty here; Flutter's default registers the generated plugins.
     */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    open fun provideSplashScreen(): SplashScreen? = null
}
