/*
 * Checks what MainActivity's launch sets up on the engine and how new intents reach Dart.
 * launchMainActivity is top level so the other test classes reuse the same launch.
 */
package com.pellatro.movie.gallery

import android.content.Intent
import android.view.ViewGroup
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity from the manifest's launcher intent, as Android does. */
fun launchMainActivity(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // The !! fails the test if the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // setup runs create, start, post-create, resume and visible, so the activity is resumed on
    // return.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchConfiguresTheEngineAndShowsTheSplash() {
        val controller = launchMainActivity()
        val activity = controller.get()
        val engine = activity.flutterEngine!!
        // Compared as an ordered list, so attaching plugins in another order fails.
        assertEquals(listOf(NativePlugin::class.java, AppChannelPlugin::class.java, f.e.a.a::class.java,
                f.a.a.a::class.java, k.a.h_2::class.java), engine.plugins.attached.keys.toList())
        assertTrue(engine.dartExecutor.handlers.keys.containsAll(listOf(AppChannelPlugin.CHANNEL, NativePlugin.CHANNEL)))
        assertEquals(listOf("video_detail_view", "tencent_ad/banner"),
                engine.platformViewsController.registry.factories.keys.toList())

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content's first child is expected to be the splash, still shown.
        assertTrue(content.getChildAt(0).isShown)
        // The stub MobclickAgent keeps the resumed activity, and pausing must clear it.
        assertSame(activity, MobclickAgent.resumed)
        controller.pause()
        assertNull(MobclickAgent.resumed)
    }

    @Test
    fun newIntentRouteReachesDartAndNoRouteGivesAnEmptyPath() {
        val controller = launchMainActivity()
        controller.newIntent(Intent().putExtra("route", "/myVideo"))
        controller.newIntent(Intent())

        // received lists every call sent to Dart on each channel, in order.
        val calls = controller.get().flutterEngine!!.dartExecutor.received[AppChannelPlugin.CHANNEL]!!
        assertEquals(listOf("onNewIntent", "onNewIntent"), calls.map { it.method })
        assertEquals(listOf(mapOf("path" to "/myVideo"), mapOf("path" to "")), calls.map { it.arguments })
    }
}
