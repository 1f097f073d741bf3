/*
 * Sends decode requests through NativePlugin's channel and checks the size of the JPEG that comes
 * back. The input is a temporary file whose EXIF orientation says rotate 90.
 */
package com.pellatro.movie.gallery

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class NativePluginTest {
    /**
     * A new MainActivity per test instance, whose engine has NativePlugin attached.
     */
    private val dart = launchMainActivity().get().flutterEngine!!.dartExecutor

    /** A 400x200 JPEG whose EXIF says rotate 90. */
    private fun rotatedJpeg(): String {
        val file = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
        // ImageIO writes a black 400x200 JPEG; ExifInterface then adds the orientation tag in
        // place.
        ImageIO.write(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        return Uri.fromFile(file).toString()
    }

    /** Width and height of the image Dart gets back for an 80x80 request, or null. */
    private fun load(method: String, uri: String): Pair<Int, Int>? {
        // Decoding runs on another thread and posts its reply, so the reply arrives later.
        val reply = dart.call(NativePlugin.CHANNEL, method, mapOf("uri" to uri, "width" to 80, "height" to 80))
        // 1000 rounds of 10 ms give about 10 seconds, idling the main looper each round so the
        // posted reply runs.
        for (i in 0 until 1000) {
            if (reply.replied) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(reply.replied)
        val jpeg = reply.value as ByteArray? ?: return null
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).let { it.width to it.height }
    }

    @Test
    fun loadBitmapSamplesFitsAndRotates() {
        // Sampled by 4 to 100x50, fitted into 80x80 as 80x40, turned to 40x80.
        assertEquals(40 to 80, load("loadBitmap", rotatedJpeg()))
    }

    /**
     * Same sampling to 100x50 and the same turn, but no fitting, so 50x100 comes back even though
     * it exceeds 80x80.
     */
    @Test
    fun loadRotatedBitmapSamplesAndRotatesWithoutFitting() {
        assertEquals(50 to 100, load("loadRotatedBitmap", rotatedJpeg()))
    }

    /**
     * A missing file yields a null reply rather than an error.
     */
    @Test
    fun uriThatOpensNothingGivesNullAndOtherMethodsAreNotImplemented() {
        assertNull(load("loadBitmap", "file:///no/such/photo.jpg"))
        assertTrue(dart.call(NativePlugin.CHANNEL, "loadVideo", null).notImplemented)
    }
}
