/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: the view that holds a native ad.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
