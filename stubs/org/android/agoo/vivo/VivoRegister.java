/*
 * Stand-in for the push SDK's vivo channel (org.android.agoo.*), which isn't served and needs the
 * vendor's phone: registering only logs.
 */
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "register " + context.getPackageName());
    }
}
