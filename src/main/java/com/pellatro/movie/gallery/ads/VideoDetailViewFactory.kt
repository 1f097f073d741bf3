/*
 * Supplies VideoDetailView, which needs the app's own MainActivity rather than any context.
 */
package com.pellatro.movie.gallery.ads

import android.content.Context
import com.pellatro.movie.gallery.MainActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the native ad view of "video_detail_view" in the activity the view is created in.
 */
class VideoDetailViewFactory(messenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The cast throws ClassCastException unless Flutter passes MainActivity itself as the
        // context.
        return VideoDetailView(context as MainActivity)
    }
}
