/*
 * Stand-in for Umeng's SDK (com.umeng.*), whose servers can't be reached here: keeps the channel it
 * was set up with, and whether the full init ran.
 */
package com.umeng.commonsdk

import android.content.Context

/**
 * Only stores state; Umeng's init starts its SDKs, and setLogEnabled turns on log printing.
 */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmField
    var channel: String? = null
    @JvmField
    var initialized = false

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {}

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String?) {
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String?, deviceType: Int, pushSecret: String) {
        preInit(context, appKey, channel)
        initialized = true
    }
}
