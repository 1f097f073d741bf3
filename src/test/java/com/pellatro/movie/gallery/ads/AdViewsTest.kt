/*
 * Exercises the two ad platform views through the engine's platformViewsController, with the
 * stubbed Tencent SDK serving only the ads each test queues. Covered are the filled views,
 * lifecycle and dispose of VideoDetailView, the download confirmation and the banner.
 */
package com.pellatro.movie.gallery.ads

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellatro.movie.gallery.R
import com.pellatro.movie.gallery.launchMainActivity
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import io.flutter.plugin.platform.PlatformView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdViewsTest {
    /**
     * A resumed MainActivity per test; its controller also drives pause and resume later.
     */
    private val controller = launchMainActivity()

    /**
     * The served lists are static, so an ad that a test queued but never loaded would reach the
     * next test.
     */
    @After
    fun clearServed() {
        NativeUnifiedAD.served.clear()
        UnifiedBannerView.served.clear()
    }

    /**
     * Every view gets id 1. Idling runs what creation posted to the main thread before the test
     * reads the view.
     */
    private fun create(viewType: String, args: Any? = null) =
            controller.get().flutterEngine!!.platformViewsController.createView(viewType, 1, args)
                    .also { shadowOf(Looper.getMainLooper()).idle() }

    /** An app ad of the pattern type, served to the next load, then the ad view made for it. */
    private fun serve(patternType: Int, ad: NativeUnifiedADData = NativeUnifiedADData()): View = servePlatformView(patternType, ad).getView()!!

    /**
     * Queues the ad with fixed content as an app ad; the view's load then takes it from served.
     */
    private fun servePlatformView(patternType: Int, ad: NativeUnifiedADData): PlatformView {
        NativeUnifiedAD.served.add(ad.apply {
            adPatternType = patternType
            title = "Title"
            desc = "Description"
            // The .invalid domain is reserved and never resolves, so nothing fetches these images.
            iconUrl = "https://ads.invalid/icon.png"
            imgUrl = "https://ads.invalid/cover.png"
            isAppAd = true
        })
        return create("video_detail_view")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * With appStatus 1 and a ctaText, the call-to-action button shows that text, while the status
     * button holds 启动 but stays invisible.
     */
    @Test
    fun imageAdFillsTheViewsAndShowsTheCallToAction() {
        val root = serve(1, NativeUnifiedADData().apply { appStatus = 1; ctaText = "Open" })
        assertEquals(listOf("Title", "Description", "启动", "Open"),
                listOf(R.id.headline, R.id.description, R.id.button_status, R.id.button_cta).map { root.text(it) })
        assertEquals(View.VISIBLE, root.visibility(R.id.button_cta))
        assertEquals(View.INVISIBLE, root.visibility(R.id.button_status))
    }

    /**
     * Pattern 2 shows the media view instead of the poster and binds it to the ad.
     */
    @Test
    fun videoAdShowsTheMediaViewAndFollowsTheLifecycle() {
        val ad = NativeUnifiedADData()
        val root = serve(2, ad)
        assertEquals(View.VISIBLE, root.visibility(R.id.video))
        assertEquals(View.GONE, root.visibility(R.id.img_poster))
        assertSame(root.findViewById<View>(R.id.video), ad.boundMediaView)

        // Stopping the activity must pause the video; resuming must resume both the ad and its
        // video.
        controller.pause().stop()
        assertFalse(ad.videoPlaying)
        controller.start().resume()
        assertTrue(ad.resumed && ad.videoPlaying)
    }

    @Test
    fun adLivesWhileAttachedAndIsDestroyedOnDispose() {
        val ad = NativeUnifiedADData()
        val view = servePlatformView(2, ad)
        // Attaching to the Flutter view alone must not destroy the ad.
        view.onFlutterViewAttached(view.getView()!!)
        assertFalse(ad.destroyed)
        view.dispose()
        assertTrue(ad.destroyed)
        // After dispose the view no longer follows the activity, so a later resume leaves the ad
        // unresumed.
        controller.pause().stop().start().resume()
        assertFalse(ad.resumed)
    }

    @Test
    fun noAdLeavesTheViewsUnfilled() {
        // With no queued ad, the stub reports no ad and the headline stays empty.
        assertEquals("", create("video_detail_view").getView()!!.text(R.id.headline))
    }

    @Test
    fun downloadGoesOnOnlyWhenConfirmed() {
        val ad = NativeUnifiedADData()
        val status = serve(1, ad).findViewById<TextView>(R.id.button_status)
        assertEquals("下载", status.text.toString())
        // Cancel comes first, leaving appStatus 0. Then confirm starts the download, giving status
        // 4, and the button shows 0%.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            assertEquals(0, ad.appStatus)
            status.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(4, ad.appStatus)
        assertEquals("0%", status.text.toString())
    }

    @Test
    fun bannerLoadsForThePlacementAndIsDestroyedOnDispose() {
        UnifiedBannerView.served.add("banner-1")
        val view = create("tencent_ad/banner", mapOf("posId" to "banner-1"))
        val banner = (view.getView() as ViewGroup).getChildAt(0) as UnifiedBannerView
        // TencentBannerView only logs load results, so the log is how the test sees that the load
        // succeeded.
        assertTrue(ShadowLog.getLogsForTag("TencentBannerView").any { it.msg == "onADReceive" })
        view.dispose()
        assertTrue(banner.destroyed)
    }
}
