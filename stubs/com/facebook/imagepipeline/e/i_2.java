/*
 * Stand-in for Fresco's obfuscated image pipeline config (com.facebook.*), which no release holds:
 * a builder taking the calls the app makes and building a config.
 */
package com.facebook.imagepipeline.e;

import android.content.Context;

public class i_2 {

    public static b b(Context context) {
        return new b();
    }

    /**
     * The setters drop their values, unlike Fresco's builder.
     */
    public static class b {
        public b b(int value) {
            return this;
        }

        public b a(int value) {
            return this;
        }

        public b b() {
            return this;
        }

        public b a(boolean value) {
            return this;
        }

        public i_2 a() {
            return new i_2();
        }
    }
}
