/*
 * Stand-in for Umeng's analytics (com.umeng.*), whose servers can't be reached here: keeps the
 * activity whose foreground span is open.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Only keeps the context; Umeng's agent times sessions and reports them.
 */
public class MobclickAgent {
    /** The context passed to the last onResume, until its onPause; else null. */
    public static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }
}
