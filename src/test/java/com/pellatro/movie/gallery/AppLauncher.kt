/*
 * Asserts nothing, so it passes whenever the launch succeeds; its use is the printed dump of
 * views, plugins, channels and platform view factories.
 */
package com.pellatro.movie.gallery

import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric as Android does (the manifest's application, then MainActivity
 * from the launcher intent) and prints what the screen holds and what the engine registered.
 * Not a test: run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val activity = launchMainActivity().get()
        // The !! fails the run if the activity made no engine.
        val engine = activity.flutterEngine!!
        println("Running: ${activity.javaClass.name}, lifecycle ${activity.lifecycle.currentState}")
        println("Screen:")
        printView(activity.window.decorView, "  ")
        println("Plugins attached: ${engine.plugins.attached.keys.map { it.name }}")
        println("Channels: ${engine.dartExecutor.handlers.keys}")
        println("Platform view types: ${engine.platformViewsController.registry.factories.keys}")
    }

    private fun printView(view: View, indent: String) {
        // isShown is false when the view or any ancestor is not visible, so "hidden" also marks
        // views inside a hidden parent.
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}" + if (view.isShown) "" else " (hidden)")
        // Walks depth first with two more spaces per level, so the indentation mirrors the tree.
        if (view is ViewGroup) (0 until view.childCount).forEach { printView(view.getChildAt(it), "$indent  ") }
    }
}
