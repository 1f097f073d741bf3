/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: the view an ad's video plays in.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
