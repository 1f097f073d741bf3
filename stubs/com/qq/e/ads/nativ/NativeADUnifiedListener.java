/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: the outcome of a native ad load.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
