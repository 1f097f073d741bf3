/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: asked before an app ad's
 * download starts; the callback lets it go on or stop.
 */
package com.qq.e.comm.compliance

import android.app.Activity

interface DownloadConfirmListener {
    fun onDownloadConfirm(context: Activity, scenes: Int, infoUrl: String?, callBack: DownloadConfirmCallBack)
}

interface DownloadConfirmCallBack {
    fun onConfirm()

    fun onCancel()
}
