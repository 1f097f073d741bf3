/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here. NativeUnifiedAD serves only the
 * ads a test's own call put in served; with none, onNoAD. An ad (NativeUnifiedADData) carries the
 * content the test gave it; its bound views answer clicks: a click on an app ad that can be
 * downloaded asks the download confirm listener, if one is set, then starts the download (status 4).
 * It keeps what the app did with it, for the test to read.
 */
package com.qq.e.ads.nativ

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

interface NativeADUnifiedListener {
    fun onADLoaded(ads: List<NativeUnifiedADData>)

    fun onNoAD(error: AdError)
}

interface NativeADEventListener {
    fun onADExposed()

    fun onADClicked()

    fun onADError(error: AdError)

    fun onADStatusChanged()
}

interface NativeADMediaListener {
    fun onVideoInit()
    fun onVideoLoading()
    fun onVideoReady()
    fun onVideoLoaded(videoDuration: Int)
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoCompleted()
    fun onVideoError(error: AdError)
    fun onVideoStop()
    fun onVideoClicked()
}

class NativeUnifiedAD(context: Context, placementId: String, private val listener: NativeADUnifiedListener) {
    companion object {
        @JvmField
        val served = ArrayList<NativeUnifiedADData>()
    }

    /**
     * These settings are dropped here; the real SDK applies them to loads.
     */
    fun setMinVideoDuration(seconds: Int) {}
    fun setMaxVideoDuration(seconds: Int) {}
    fun setVastClassName(className: String) {}
    fun setVideoPlayPolicy(policy: Int) {}
    fun setVideoADContainerRender(render: Int) {}

    /**
     * Calls back before returning; the real SDK answers asynchronously after a network request.
     */
    fun loadData(count: Int) {
        val ads = served.take(count).also { served.removeAll(it) }
        if (ads.isEmpty()) listener.onNoAD(AdError(5004, "no ad")) else listener.onADLoaded(ads)
    }
}

class NativeUnifiedADData {
    companion object {
        @JvmField
        val ext = HashMap<String, Any>()
    }

    var adPatternType = 0
    var title: String? = null
    var desc: String? = null
    var iconUrl: String? = null
    var imgUrl: String? = null
    var imgList: List<String> = emptyList()
    @get:JvmName("getCTAText")
    var ctaText: String? = null
    var isAppAd = false
    var appStatus = 0
    var progress = 0
    @get:JvmName("getECPMLevel")
    var ecpmLevel: String? = null
    var videoDuration = 0

    var boundMediaView: MediaView? = null
    var resumed = false
    var videoPlaying = false
    var destroyed = false
    private var eventListener: NativeADEventListener? = null
    private var confirmListener: DownloadConfirmListener? = null

    fun setNativeAdEventListener(listener: NativeADEventListener?) {
        eventListener = listener
    }

    fun setDownloadConfirmListener(listener: DownloadConfirmListener?) {
        confirmListener = listener
    }

    /**
     * Container and params are ignored and onADExposed never fires, while the real SDK reports
     * exposure.
     */
    fun bindAdToView(context: Context, container: NativeAdContainer, params: FrameLayout.LayoutParams?,
                     clickableViews: List<View>, customClickableViews: List<View>?) {
        clickableViews.forEach { view -> view.setOnClickListener { click(context) } }
    }

    fun bindCTAViews(views: List<View>) {
        views.forEach { view -> view.setOnClickListener { click(view.context) } }
    }

    /**
     * Only onVideoInit fires here; the real SDK reports loading, start and the rest as the video
     * plays.
     */
    fun bindMediaView(mediaView: MediaView, option: VideoOption, listener: NativeADMediaListener) {
        boundMediaView = mediaView
        listener.onVideoInit()
    }

    fun resume() {
        resumed = true
    }

    fun resumeVideo() {
        videoPlaying = boundMediaView != null
    }

    fun pauseVideo() {
        videoPlaying = false
    }

    fun destroy() {
        destroyed = true
    }

    private fun click(context: Context) {
        eventListener?.onADClicked()
        // Not installed (0), an update (2) or a failed download (16) download on a click.
        if (!isAppAd || appStatus !in listOf(0, 2, 16)) return
        val download = object : DownloadConfirmCallBack {
            override fun onConfirm() {
                appStatus = 4
                progress = 0
                eventListener?.onADStatusChanged()
            }

            override fun onCancel() {}
        }
        confirmListener?.onDownloadConfirm(context as Activity, 0, null, download) ?: download.onConfirm()
    }
}
