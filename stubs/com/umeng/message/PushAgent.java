/*
 * Stand-in for Umeng's push SDK (com.umeng.*), which needs Android-only native libraries and a server
 * that can't be reached here. It registers the device under a token it makes, keeps the aliases bound
 * to it, and holds the click handler that the push service hands clicked messages to. Callbacks come
 * on the main looper, as from the SDK.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    /** The alias bound to this device under each alias type. */
    public final Map<String, String> aliases = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String deviceToken;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.i("PushAgent", "onAppStart");
    }

    public void register(IUmengRegisterCallback callback) {
        handler.post(() -> {
            if (deviceToken == null) {
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
            callback.onSuccess(deviceToken);
        });
    }

    /** Binds alias under type in place of the one bound before; fails before registration. */
    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        handler.post(() -> {
            if (deviceToken == null || TextUtils.isEmpty(alias)) {
                callBack.onMessage(false, "not registered or empty alias");
                return;
            }
            aliases.put(type, alias);
            callBack.onMessage(true, alias);
        });
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        handler.post(() -> callBack.onMessage(aliases.remove(type, alias), alias));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
