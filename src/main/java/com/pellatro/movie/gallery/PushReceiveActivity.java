/*
 * Handles a notification opened through this activity. The base class processes the intent, the
 * body extra is logged, and MainActivity opens on "/myVideo?from_push=true".
 */
package com.pellatro.movie.gallery;

import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;

public class PushReceiveActivity extends UmengNotifyClickActivity {
    private static String TAG = PushReceiveActivity.class.getName();

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, "onMessage=" + body);
        openMainAndFinish();
    }

    /**
     * Finishes right after starting MainActivity, so this activity does not stay in the back
     * stack.
     */
    private void openMainAndFinish() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_RUN);
        intent.putExtra("route", "/myVideo?from_push=true");
        startActivity(intent);
        finish();
    }
}
