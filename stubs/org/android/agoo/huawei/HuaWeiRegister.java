/*
 * Stand-in for the push SDK's Huawei channel (org.android.agoo.*), which isn't served and needs the
 * vendor's phone: registering only logs.
 */
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "register " + application.getPackageName());
    }
}
