/*
 * Shared stateless callback that logs, at error level, the outcome and message of a push-alias
 * deletion.
 */
package com.pellatro.movie.gallery

import android.util.Log
import com.umeng.message.UTrack

object AliasDeleteCallback : UTrack.ICallBack {
    override fun onMessage(isSuccess: Boolean, message: String?) {
        Log.e("AppChannel", "deleteAlias isSuccess${isSuccess},message=${message}")
    }
}
