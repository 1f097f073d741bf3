/*
 * Stand-in for Flutter's embedding (io.flutter.*): makes the platform views Dart asks for, in the
 * activity that hosts the engine.
 */
package io.flutter.plugin.platform;

import android.content.Context;

public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final Context context;

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Dart creating a view of a registered type with its creation args. */
    public PlatformView createView(String viewType, int viewId, Object args) {
        PlatformViewFactory factory = registry.factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory for view type " + viewType);
        }
        return factory.create(context, viewId, args);
    }
}
