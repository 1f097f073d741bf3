/*
 * Stand-in for Umeng's push SDK (com.umeng.*): a push message and what opening it should do.
 */
package com.umeng.message.entity;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    /** One of the NOTIFICATION_GO_ values. */
    public String after_open;
    public String activity;
    public String url;

    @Override
    public String toString() {
        return "UMessage{after_open=" + after_open + ", activity=" + activity + ", url=" + url + "}";
    }
}
