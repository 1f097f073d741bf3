/*
 * Runs WeChatNetworkFile against a local MockWebServer. One object read twice takes the two queued
 * responses in order, so the first read must give the exact body bytes and the 404 must give an
 * empty array.
 */
package com.galrenor.fluwx.io

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeChatNetworkFileTest {

    @Test
    fun readsTheBytesAtTheUrlAndNothingOnAFailedStatus() {
        MockWebServer().use { server ->
            val bytes = byteArrayOf(1, 2, 3, 0, -1)
            server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
            server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
            server.start()
            val file: WeChatFile = WeChatNetworkFile(server.url("/a.png").toString(), ".png")

            assertArrayEquals(bytes, runBlocking { file.readByteArray() })
            assertEquals(0, runBlocking { file.readByteArray() }.size)
        }
    }

    /**
     * A non-string source must be rejected in the constructor, not on read.
     */
    @Test(expected = IllegalArgumentException::class)
    fun sourceThatIsNotAStringThrowsAtConstruction() {
        WeChatNetworkFile(42, ".png")
    }
}
