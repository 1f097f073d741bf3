/*
 * Sets up the application once in each process. It stores the instance, turns on push SDK logging
 * and then chooses push setup by process. Only the main process, whose name equals the package
 * name, pre-initializes Umeng; every other process runs the full PushHelper.initPush. Fresco image
 * loading is then initialized in every process.
 */
package com.pellatro.movie.gallery;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.e.i_2;
import com.taobao.accs.utl.ALog;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.Objects;

public class MyApplication extends Application {

    /**
     * Assigned at the start of onCreate, so it is null until the application object has been
     * created.
     */
    public static Application instance;
    private static final String TAG = MyApplication.class.getName();

    /**
     * Finds this process by matching its pid in the running process list. If nothing matches it
     * returns null, the equality check in onCreate fails and initPush runs.
     */
    private String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.i(TAG, "onCreate");
        // 打开友盟日志
        UMConfigure.setLogEnabled(true);
        // 打开ACCS日志打印
        ALog.setPrintLog(true);
        //控制TLOG日志文件打印日志
        ALog.setUseTlog(true);

        if (Objects.equals(getCurrentProcessName(), getPackageName())) {
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", PushHelper.getChannel(this));
        } else {
            PushHelper.initPush(this);
        }

        i_2.b configBuilder = i_2.b(this);
        configBuilder.b(1);
        configBuilder.a(1);
        Fresco.initialize(this, configBuilder.b().a(true).a());
    }

}
