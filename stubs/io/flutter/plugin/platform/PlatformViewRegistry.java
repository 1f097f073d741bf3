/*
 * Stand-in for Flutter's embedding (io.flutter.*): the platform view factories, by view type.
 */
package io.flutter.plugin.platform;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformViewRegistry {
    public final Map<String, PlatformViewFactory> factories = new LinkedHashMap<>();

    /** False, and nothing changed, when viewTypeId is taken already. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }
}
