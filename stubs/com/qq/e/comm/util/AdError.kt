/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: why no ad came.
 */
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String)
