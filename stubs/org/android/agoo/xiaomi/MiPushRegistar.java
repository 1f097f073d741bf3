/*
 * Stand-in for the push SDK's Xiaomi channel (org.android.agoo.*), which isn't served and needs the
 * vendor's phone: registering only logs.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "register " + context.getPackageName());
    }
}
