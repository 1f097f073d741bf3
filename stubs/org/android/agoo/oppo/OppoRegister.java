/*
 * Stand-in for the push SDK's Oppo channel (org.android.agoo.*), which isn't served and needs the
 * vendor's phone: registering only logs.
 */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "register " + context.getPackageName());
    }
}
