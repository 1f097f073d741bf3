/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: loads native ads. It serves
 * only the ads a test's own call put in served; with none, onNoAD.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public static final List<NativeUnifiedADData> served = new ArrayList<>();

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVastClassName(String className) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        while (ads.size() < count && !served.isEmpty()) {
            ads.add(served.remove(0));
        }
        if (ads.isEmpty()) {
            listener.onNoAD(new AdError(5004, "no ad"));
        } else {
            listener.onADLoaded(ads);
        }
    }
}
