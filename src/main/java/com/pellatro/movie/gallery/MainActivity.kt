/*
 * Hosts the Flutter UI. configureFlutterEngine adds the plugins and registers the
 * "video_detail_view" and "tencent_ad/banner" platform view factories on the engine's binary
 * messenger. onCreate, onPause and onResume report to the Umeng push and analytics agents. New
 * intents pass their "route" extra to Flutter through the same AppChannelPlugin instance that the
 * engine holds.
 */
package com.pellatro.movie.gallery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.pellatro.movie.gallery.ads.TencentBannerViewFactory
import com.pellatro.movie.gallery.ads.VideoDetailViewFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {


    /**
     * onNewIntent must use this same instance that is added to the engine, since only the attached
     * instance has a live channel.
     */
    private val appChannel: AppChannelPlugin = AppChannelPlugin(this)// 自定义的Flutter插件，初始化了不会有任何执行逻辑，只注册依赖
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        flutterEngine.plugins.add(NativePlugin())
        flutterEngine.plugins.add(appChannel)
        flutterEngine.plugins.add(f.e.a.a())
        flutterEngine.plugins.add(f.a.a.a(this))
        val registry = flutterEngine.platformViewsController.registry
        registry
                .registerViewFactory(
                        "video_detail_view",
                        VideoDetailViewFactory(flutterEngine.dartExecutor.binaryMessenger)
                )
        registry
                .registerViewFactory(
                        "tencent_ad/banner",
                        TencentBannerViewFactory(flutterEngine.dartExecutor.binaryMessenger)
                )
        flutterEngine.plugins.add(k.a.h_2(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every activity creation, after the superclass has set up the activity.
        PushAgent.getInstance(this@MainActivity).onAppStart();
    }

    // Passes the "route" extra of a new intent on to Flutter.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.d("MainActivity", "onNewIntent=${intent.extras}")
        // A missing "route" extra becomes an empty path in sendNewIntent.
        with(intent) { appChannel.sendNewIntent(getStringExtra("route")) }
    }

    override fun provideSplashScreen(): SplashScreen? {
        return AppSplashScreen();
    }

    override fun onPause() {
        super.onPause()
        // The analytics pause and resume calls come after super, one pair for each visible period.
        MobclickAgent.onPause(this@MainActivity)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this@MainActivity)
    }
}
