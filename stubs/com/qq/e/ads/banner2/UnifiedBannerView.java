/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: a banner ad view. A load
 * receives a banner only for a placement id that a test's own call put in served; else onNoAD.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashSet;
import java.util.Set;

public class UnifiedBannerView extends FrameLayout {
    public static final Set<String> served = new HashSet<>();

    private final String posId;
    private final UnifiedBannerADListener listener;
    public boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (served.contains(posId)) {
            listener.onADReceive();
        } else {
            listener.onNoAD(new AdError(5004, "no ad"));
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
