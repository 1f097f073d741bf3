/*
 * Downloads the bytes behind a URL string with an HTTP GET on the IO dispatcher. It returns an
 * empty array when the call throws an IOException, gets a non-success status, or has no body. The
 * constructor rejects any source that is not a String.
 */
package com.galrenor.fluwx.io

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

internal class WeChatNetworkFile(val source: Any, override val suffix: String) : WeChatFile {

    private var path: String

    init {
        if (source !is String)
            throw IllegalArgumentException("source should be String but it's ${source.javaClass.name}")
        path = source
    }

    override suspend fun readByteArray(): ByteArray = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder().build()
            val request = Request.Builder().url(path).get().build()
            val response = client.newCall(request).execute()

            val body = response.body
            if (response.isSuccessful && body != null) {
                body.bytes()
            } else {
                // On failure the response is closed here; on success, body.bytes() consumes the
                // body.
                response.close()
                ByteArray(0)
            }
        } catch (e: IOException) {
            Log.w("Fluwx", "reading file from $path failed")
            ByteArray(0)
        }
    }

}
