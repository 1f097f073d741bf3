/*
 * Lets sharing code read any file source the same way: one suspending read of all its bytes.
 */
package com.galrenor.fluwx.io

/**
 * A file to share, read whole as bytes; suffix is its file name ending.
 */
internal interface WeChatFile {
    val suffix: String

    suspend fun readByteArray(): ByteArray
}
