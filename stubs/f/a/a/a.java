/*
 * Stand-in for an obfuscated third-party Flutter plugin that no registry serves: made with the
 * activity, attaches and does nothing more.
 */
package f.a.a;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class a implements FlutterPlugin {
    public a(Activity activity) {
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
