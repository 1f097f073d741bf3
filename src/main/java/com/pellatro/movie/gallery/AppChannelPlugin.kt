/*
 * Links Flutter and native code over one method channel named by CHANNEL. Flutter calls in to
 * register push, set or remove the "unionId" alias, open settings, or go to the home screen. Every
 * known call answers success(0), and any other method gets notImplemented. Native code sends
 * new-intent paths back through sendNewIntent. The channel exists only between onAttachedToEngine
 * and onDetachedFromEngine, and outside that window methodChannel is null and sendNewIntent sends
 * nothing.
 */
package com.pellatro.movie.gallery

import android.content.Context
import android.content.Intent
import android.util.Log
import com.umeng.message.PushAgent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppChannelPlugin(private val activity: MainActivity) : MethodChannel.MethodCallHandler, FlutterPlugin {
    companion object {
        const val CHANNEL = "app_custom_channel"
    }

    private var methodChannel: MethodChannel? = null


    private fun setupChannel(context: Context, messenger: BinaryMessenger) {
        methodChannel = MethodChannel(messenger, AppChannelPlugin.CHANNEL)
        methodChannel!!.setMethodCallHandler(this)
    }


    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val context = binding.applicationContext
        setupChannel(
                context,
                binding.binaryMessenger,
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is unset before the reference is dropped, so this plugin gets no further
        // calls from the old messenger.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "registerUmeng" -> {
                PushHelper.initPush(MyApplication.instance)
                result.success(0);
            }

            "setAlias" -> {
                val alias = call.argument<String>("alias")
                Log.e("AppChannel", "setPushAlias alias=$alias, ${Thread.currentThread().id}")
                // Before push registration the alias is only stored on PushHelper, not sent to
                // PushAgent.
                if (PushHelper.registered) {
                    PushAgent.getInstance(MyApplication.instance).setAlias(alias, "unionId", AliasSetCallback)
                } else {
                    PushHelper.alias = alias
                }
                result.success(0)
            }

            "removeAlias" -> {
                val alias = call.argument<String>("alias")
                // Deletion goes to PushAgent whether or not push is registered, and any stored
                // alias is cleared so it is not kept.
                PushAgent.getInstance(MyApplication.instance).deleteAlias(alias, "unionId", AliasDeleteCallback)
                PushHelper.alias = null
                result.success(0)
            }

            "goToSetting" -> {
                SettingsHelper.openSettings(activity);
                result.success(0)
            }

            "onEnterLauncher" -> {
                // Starting the home screen as a new task sends the app to the background without
                // finishing this activity.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addCategory(Intent.CATEGORY_HOME)
                activity.startActivity(intent)
                result.success(0)
            }

            else -> result.notImplemented()
        }
    }

    fun sendNewIntent(path: String?) {
        val map = mutableMapOf<String, String>()
        // A null path is sent as an empty string, so Flutter always gets a String under "path".
        map["path"] = path ?: ""
        Log.d("sendNewIntent", "methodChannel=$methodChannel, path=$path")
        methodChannel?.invokeMethod("onNewIntent", map)
    }

}
