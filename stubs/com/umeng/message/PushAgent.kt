/*
 * Stand-in for Umeng's push SDK (com.umeng.*), which needs Android-only native libraries and a server
 * that can't be reached here. PushAgent registers the device under a token it makes, keeps the
 * aliases bound to it, and holds the click handler that the push service hands clicked messages to;
 * its callbacks come on the main looper, as from the SDK. UmengNotifyClickActivity, opened by a
 * vendor channel's push intent, passes the intent to onMessage.
 */
package com.umeng.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.umeng.message.entity.UMessage
import java.util.UUID

interface IUmengRegisterCallback {
    fun onSuccess(deviceToken: String)

    fun onFailure(errCode: String, errDesc: String)
}

class UTrack {
    interface ICallBack {
        fun onMessage(isSuccess: Boolean, message: String?)
    }
}

class PushAgent private constructor() {
    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }

    /** The alias bound to this device under each alias type. */
    val aliases = HashMap<String, String>()
    var notificationClickHandler: UmengNotificationClickHandler? = null
    private val handler = Handler(Looper.getMainLooper())
    private var deviceToken: String? = null

    fun onAppStart() {
        Log.i("PushAgent", "onAppStart")
    }

    fun register(callback: IUmengRegisterCallback) {
        // The token is a random UUID made once and reused; Umeng's SDK gets its token from its
        // servers and can call onFailure, which this never does.
        handler.post { callback.onSuccess(deviceToken ?: UUID.randomUUID().toString().also { deviceToken = it }) }
    }

    /** Binds alias under type in place of the one bound before; fails before registration. */
    fun setAlias(alias: String?, type: String, callBack: UTrack.ICallBack) {
        handler.post {
            if (deviceToken == null || alias.isNullOrEmpty()) {
                callBack.onMessage(false, "not registered or empty alias")
            } else {
                aliases[type] = alias
                callBack.onMessage(true, alias)
            }
        }
    }

    fun deleteAlias(alias: String?, type: String, callBack: UTrack.ICallBack) {
        handler.post { callBack.onMessage(aliases.remove(type, alias), alias) }
    }
}

/** What a click on a push notification does, chosen by after_open, with a default for each action. */
open class UmengNotificationClickHandler {

    /** The push service hands each clicked message here. */
    fun handleMessage(context: Context, msg: UMessage) = when (msg.after_open) {
        UMessage.NOTIFICATION_GO_CUSTOM -> dealWithCustomAction(context, msg)
        UMessage.NOTIFICATION_GO_ACTIVITY -> openActivity(context, msg)
        UMessage.NOTIFICATION_GO_URL -> openUrl(context, msg)
        else -> launchApp(context, msg)
    }

    open fun dealWithCustomAction(context: Context, msg: UMessage) {}

    open fun launchApp(context: Context, msg: UMessage) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { start(context, it) }
    }

    open fun openActivity(context: Context, msg: UMessage) {
        msg.activity?.let { start(context, Intent().setClassName(context, it)) }
    }

    open fun openUrl(context: Context, msg: UMessage) {
        msg.url?.let { start(context, Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private fun start(context: Context, intent: Intent) =
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

open class UmengNotifyClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onMessage(intent)
    }

    open fun onMessage(intent: Intent) {}
}
