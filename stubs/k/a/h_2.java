/*
 * Stand-in for an obfuscated third-party Flutter plugin that no registry serves: made with the
 * activity, attaches and does nothing more.
 */
package k.a;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class h_2 implements FlutterPlugin {
    public h_2(Activity activity) {
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
