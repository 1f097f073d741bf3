/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: a banner ad view. A load
 * receives a banner only for a placement id that a test's own call put in served; else onNoAD.
 */
package com.qq.e.ads.banner2

import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.comm.util.AdError

interface UnifiedBannerADListener {
    fun onADReceive()

    fun onNoAD(error: AdError)
}

class UnifiedBannerView(activity: Activity, private val posId: String, private val listener: UnifiedBannerADListener) :
        FrameLayout(activity) {
    companion object {
        @JvmField
        val served = HashSet<String>()
    }

    var destroyed = false

    fun loadAD() {
        // Calls back synchronously; the real SDK answers later, after loading.
        if (posId in served) listener.onADReceive() else listener.onNoAD(AdError(5004, "no ad"))
    }

    fun destroy() {
        destroyed = true
        removeAllViews()
    }
}
