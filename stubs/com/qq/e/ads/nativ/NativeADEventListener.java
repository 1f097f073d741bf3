/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: what happens to a shown native ad.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
