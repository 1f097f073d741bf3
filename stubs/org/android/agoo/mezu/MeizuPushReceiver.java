/*
 * Stand-in for the push SDK's Meizu channel (org.android.agoo.*), which isn't served and needs a
 * Meizu phone: it takes the Meizu push broadcasts and logs them.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "onReceive " + intent.getAction());
    }
}
