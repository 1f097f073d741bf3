package com.pellatro.movie.gallery

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs submitted tasks on one app-wide cached thread pool, created lazily on the first execute
 * call.
 */
object ExecutorHolder {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
