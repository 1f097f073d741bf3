/*
 * Stand-in for Fresco (com.facebook.*), served only as AARs this build can't link: keeps the config
 * it is initialised with.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.e.i_2;

public class Fresco {
    private static i_2 config;

    public static void initialize(Context context, i_2 imagePipelineConfig) {
        config = imagePipelineConfig;
    }

    public static boolean hasBeenInitialized() {
        // Unlike Fresco, a null config counts as uninitialised here.
        return config != null;
    }
}
