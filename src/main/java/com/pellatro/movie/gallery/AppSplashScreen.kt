/*
 * Keeps the view it creates so the transition can fade that same view.
 */
package com.pellatro.movie.gallery

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import io.flutter.embedding.android.SplashScreen

/**
 * The splash screen: a plain dark view shown until Flutter has drawn its first frame, then faded
 * out before Flutter is told the transition is done.
 */
class AppSplashScreen : SplashScreen {
    private var splashView: View? = null

    override fun createSplashView(context: Context, savedInstanceState: Bundle?): View {
        return View(context).apply { setBackgroundColor(Color.parseColor("#202124")) }.also { splashView = it }
    }

    override fun transitionToFlutter(onTransitionComplete: Runnable) {
        // Without a view, completion runs at once so Flutter never waits.
        val view = splashView ?: return onTransitionComplete.run()
        // Flutter hears of completion only after the 300 ms fade to transparent ends.
        view.animate().alpha(0f).setDuration(300).withEndAction(onTransitionComplete)
    }
}
