/*
 * Configures Umeng push and routes notification taps into MainActivity. initPush initializes the
 * SDK, registers the device, installs a click handler and adds the vendor channels. The register
 * callback sets the shared static registered flag and binds alias if one was already stored.
 * openMyVideo builds the launch intent used by two of the click actions. getChannel supplies the
 * channel name passed to init here and to preInit in MyApplication.
 */
package com.pellatro.movie.gallery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    /**
     * Written only by the register success callback, so it stays false if registration fails or
     * has not finished.
     */
    public static boolean registered;
    /**
     * An alias stored before registration completes; onSuccess binds it, and when it is null no
     * alias is set.
     */
    public static String alias;

    public static void initPush(Application application) {

            Log.i("Util123", "onCreate=" + Thread.currentThread().getId());
        /*
        初始化U-Push
         */
        UMConfigure.init(application, "YOUR_UMENG_APPKEY"
                , PushHelper.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        final PushAgent pushAgent = PushAgent.getInstance(application);

        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 deviceToken
                Log.i("Util123", "注册成功：deviceToken：-------->  " + deviceToken);
                registered = true;
                // Reads the static field once, so the null check and setAlias use the same value.
                String queuedAlias = alias;
                if (queuedAlias != null) {
                    // Binds the alias under the "unionId" type; the callback only logs the result.
                    pushAgent.setAlias(queuedAlias, "unionId", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            Log.d("Util123", "setAlias onMessage=" + b + ",s=" + s);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("Util123", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // Custom actions and app launches both open the my-video route. Activity and URL actions
        // log, then keep the library's default handling through the super calls.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e("Util123", "dealWithCustomAction msg=" + msg);
                openMyVideo(context);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                Log.e("Util123", "launchApp msg=" + msg);
                openMyVideo(context);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                Log.e("Util123", "openActivity msg=" + msg);
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                Log.e("Util123", "openUrl msg=" + msg);
                super.openUrl(context, msg);
            }
        };

        pushAgent.setNotificationClickHandler(notificationClickHandler);

        // 小米通道
        MiPushRegistar.register(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        // 华为通道
        HuaWeiRegister.register(application);
        // Oppo 通道
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // vivo 通道
        VivoRegister.register(application);
    }

    /**
     * Starts MainActivity with route "/myVideo". FLAG_ACTIVITY_NEW_TASK is required when the
     * context passed in is not an activity.
     */
    public static void openMyVideo(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_RUN);
        intent.putExtra("route", "/myVideo");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest. It returns an empty string when
     * the package lookup throws, and null when the key is absent.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            Log.d("channel", "channel=" + channel);
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";

    }
}
