/*
 * Stand-in for an obfuscated third-party Flutter plugin that no registry serves: attaches and does
 * nothing more.
 */
package f.e.a;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class a implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
