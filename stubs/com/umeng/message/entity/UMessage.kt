/*
 * Stand-in for Umeng's push SDK (com.umeng.*): a push message and what opening it should do.
 */
package com.umeng.message.entity

/**
 * Only three fields; Umeng's message also carries title, text, custom and extra.
 */
class UMessage {
    companion object {
        const val NOTIFICATION_GO_APP = "go_app"
        const val NOTIFICATION_GO_URL = "go_url"
        const val NOTIFICATION_GO_ACTIVITY = "go_activity"
        const val NOTIFICATION_GO_CUSTOM = "go_custom"
    }

    /** One of the NOTIFICATION_GO_ values. */
    var after_open: String? = null
    var activity: String? = null
    var url: String? = null

    override fun toString() = "UMessage{after_open=$after_open, activity=$activity, url=$url}"
}
