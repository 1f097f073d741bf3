/*
 * Drives AppChannelPlugin as Dart would, through a launched MainActivity's engine. It checks the
 * push, settings and launcher effects left in the stubbed Umeng classes and in Robolectric's
 * record of started activities; each handled call is expected to answer 0.
 */
package com.pellatro.movie.gallery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppChannelPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The stub PushAgent's bound aliases, compared below with maps of unionId to alias.
     */
    private val aliases = PushAgent.getInstance(app).aliases
    /**
     * A new activity per test instance, so the plugin is attached before any call.
     */
    private val activity = launchMainActivity().get()

    /**
     * PushHelper and UMConfigure keep this state in statics that outlive the instance. Without the
     * reset, one test's registration would make setAlias bind at once in the next test.
     */
    @After
    fun resetPush() {
        PushHelper.registered = false
        PushHelper.alias = null
        aliases.clear()
        UMConfigure.initialized = false
    }

    /** Dart calling method on app_custom_channel; the main looper then runs what the call posted. */
    private fun call(method: String, alias: String? = null) =
            activity.flutterEngine!!.dartExecutor.call(AppChannelPlugin.CHANNEL, method, mapOf("alias" to alias))
                    .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun registerUmengBindsTheLastAliasQueuedBeforeIt() {
        // Before registration, setAlias only queues, and a later call replaces the queued alias:
        // first, then last, leaves last.
        assertEquals(0, call("setAlias", "first").value)
        call("setAlias", "last")
        assertTrue("nothing is bound before registration", aliases.isEmpty())

        assertEquals(0, call("registerUmeng").value)
        assertTrue(UMConfigure.initialized && PushHelper.registered)
        assertEquals(mapOf("unionId" to "last"), aliases)
    }

    @Test
    fun setAliasAfterRegistrationBindsAtOnceAndRemoveAliasDropsBoth() {
        call("registerUmeng")
        call("setAlias", "u2")
        assertEquals(mapOf("unionId" to "u2"), aliases)
        // Binding at once leaves nothing queued.
        assertNull(PushHelper.alias)

        // Queued by hand so the test shows removeAlias clears the queue too.
        PushHelper.alias = "queued"
        assertEquals(0, call("removeAlias", "u2").value)
        assertTrue(aliases.isEmpty())
        assertNull(PushHelper.alias)
    }

    @Test
    fun goToSettingOpensThisAppsSettingsPage() {
        assertEquals(0, call("goToSetting").value)
        // Robolectric records started activities instead of running them.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:com.pellatro.movie.gallery"), intent.data)
    }

    @Test
    fun onEnterLauncherBringsUpHomeWithoutFinishing() {
        assertEquals(0, call("onEnterLauncher").value)
        // The home screen is started; the activity itself stays alive.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertTrue(call("noSuchMethod").notImplemented)
    }

    @Test
    fun notificationClickToLaunchAppOrCustomActionOpensMyVideo() {
        // The click handler is read with !!, so registration must install it.
        call("registerUmeng")
        for (afterOpen in listOf(UMessage.NOTIFICATION_GO_APP, UMessage.NOTIFICATION_GO_CUSTOM)) {
            PushAgent.getInstance(app).notificationClickHandler!!.handleMessage(app, UMessage().apply { after_open = afterOpen })
            // Started from the application, not the activity, so it is read from the app's shadow.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals("/myVideo", intent.getStringExtra("route"))
            // An activity started from a non-activity context needs NEW_TASK.
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
    }

    @Test
    fun vendorPushIntentOpensMyVideoFromPushAndFinishes() {
        // Even an empty intent is forwarded with from_push=true in the route before the activity
        // finishes itself.
        val push = Robolectric.buildActivity(PushReceiveActivity::class.java, Intent()).setup().get()
        assertEquals("/myVideo?from_push=true", shadowOf(push).nextStartedActivity.getStringExtra("route"))
        assertTrue(push.isFinishing)
    }
}
