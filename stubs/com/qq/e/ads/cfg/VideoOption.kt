/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: how an ad's video plays. No video plays here, so the options are only taken.
 */
package com.qq.e.ads.cfg

class VideoOption {
    class Builder {
        fun setAutoPlayPolicy(policy: Int) = this
        fun setAutoPlayMuted(muted: Boolean) = this
        fun setDetailPageMuted(muted: Boolean) = this
        fun setNeedCoverImage(need: Boolean) = this
        fun setNeedProgressBar(need: Boolean) = this
        fun setEnableDetailPage(enable: Boolean) = this
        fun setEnableUserControl(enable: Boolean) = this
        fun build() = VideoOption()
    }
}
