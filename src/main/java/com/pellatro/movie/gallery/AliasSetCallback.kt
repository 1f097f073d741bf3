/*
 * Shared stateless callback that logs, at error level, the outcome and message of setting a push
 * alias.
 */
package com.pellatro.movie.gallery

import android.util.Log
import com.umeng.message.UTrack

object AliasSetCallback : UTrack.ICallBack {
    override fun onMessage(isSuccess: Boolean, message: String?) {
        Log.e("AppChannel", "setPushAlias isSuccess${isSuccess},message=${message}")
    }
}
