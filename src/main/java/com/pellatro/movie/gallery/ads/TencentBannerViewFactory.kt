/*
 * Turns Flutter requests for a banner platform view into TencentBannerView, which embeds one SDK
 * banner in a FrameLayout and acts as its own load listener.
 */
package com.pellatro.movie.gallery.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the views of "tencent_ad/banner": each holds one banner ad loaded for the "posId" of its
 * creation args, and destroys it when the view is disposed.
 */
class TencentBannerViewFactory(messenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Missing or malformed args fall back to an empty placement id instead of failing.
        val posId = (args as? Map<*, *>)?.get("posId") as? String ?: ""
        // The cast throws ClassCastException unless the view is created with an Activity context.
        return TencentBannerView(context as Activity, posId)
    }
}

class TencentBannerView(activity: Activity, posId: String) : PlatformView, UnifiedBannerADListener {
    private val container = FrameLayout(activity)
    private val banner = UnifiedBannerView(activity, posId, this)

    /**
     * The banner is placed in the container before loading starts, all during construction.
     */
    init {
        container.addView(banner)
        banner.loadAD()
    }

    override fun getView(): View = container

    /**
     * Only the SDK banner is released; the container is left to Flutter.
     */
    override fun dispose() {
        banner.destroy()
    }

    override fun onADReceive() {
        Log.d("TencentBannerView", "onADReceive")
    }

    override fun onNoAD(error: AdError) {
        Log.d("TencentBannerView", "onNoAD error code: ${error.errorCode}, error msg: ${error.errorMsg}")
    }
}
