/*
 * Loads an image from a content URI string at reduced size and applies its EXIF orientation. Both
 * public loaders first call decodeSampled, which picks a power-of-two sample size and decodes in
 * RGB_565. loadBitmap then fits the result into the requested box, keeping its aspect ratio, and
 * rotates it. loadRotatedBitmap only rotates. Each orientation read opens the URI again, and a
 * decode that fails gives null.
 */
package com.pellatro.movie.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream

object BitmapUtil {

    private fun decodeSampled(context: Context, uri: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(Uri.parse(uri))
            BitmapFactory.decodeStream(inputStream, null, options)
            // The bounds pass used up this stream, so the real decode opens a second one, which
            // the finally block closes.
            inputStream?.close()

            var width = options.outWidth
            var height = options.outHeight
            var inSampleSize = 1

            // Halving goes on while either half still meets its bound. For a 4000x3000 image and a
            // 1000x1000 request, it goes to 2000x1500 and then 1000x750, giving inSampleSize 4.
            while (width / 2 >= reqWidth || height / 2 >= reqHeight) {
                width /= 2
                height /= 2
                inSampleSize *= 2
            }

            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = inSampleSize
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565

            inputStream = context.contentResolver.openInputStream(Uri.parse(uri))
            return BitmapFactory.decodeStream(inputStream, null, decodeOptions)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun loadBitmap(context: Context, uri: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bitmap = decodeSampled(context, uri, reqWidth, reqHeight)
        return scaleAndRotate(context, uri, bitmap, reqWidth, reqHeight)
    }

    fun loadRotatedBitmap(context: Context, uri: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bitmap = decodeSampled(context, uri, reqWidth, reqHeight)
        if (bitmap != null) {
            val degrees = readRotationDegrees(context, uri)
            // Only a positive angle makes a rotated copy. Otherwise the decoded bitmap is returned
            // as it is.
            if (degrees > 0) {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        }
        return bitmap
    }

    private fun scaleAndRotate(context: Context, uri: String?, bitmap: Bitmap?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (bitmap == null) return null
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val bitmapRatio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
        val canvasRatio = reqWidth.toFloat() / reqHeight.toFloat()

        var dstWidth = reqWidth
        var dstHeight = reqHeight

        // Fit example: a 1000x750 bitmap (ratio 1.33) in an 800x800 box (ratio 1) keeps width 800
        // and gets height 600, so the scale is 0.8. A smaller bitmap is scaled up the same way.
        if (canvasRatio > bitmapRatio) {
            dstWidth = (dstHeight * bitmapRatio).toInt()
        } else {
            dstHeight = (dstWidth / bitmapRatio).toInt()
        }

        val matrix = Matrix()
        if (bitmapWidth != dstWidth || bitmapHeight != dstHeight) {
            matrix.setScale(dstWidth / bitmapWidth.toFloat(), dstHeight / bitmapHeight.toFloat())
        }

        // The fit uses the unrotated size, so after a 90 or 270 rotation the fitted width and
        // height are swapped.
        matrix.postRotate(readRotationDegrees(context, uri).toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    }

    private fun readRotationDegrees(context: Context, imagePath: String?): Int {
        var degree = 0
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(Uri.parse(imagePath)) ?: return degree
            val exif = ExifInterface(inputStream)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
            // Flipped or transposed orientations fall into the else branch and get 0.
            degree = when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            Log.d("BitmapUtil", "degree=$degree")
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                inputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            return degree
        } catch (e: Throwable) {
            try {
                inputStream?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            throw e
        }
        inputStream?.close()

        return degree
    }
}
