/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: the outcome of a banner load.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);
}
