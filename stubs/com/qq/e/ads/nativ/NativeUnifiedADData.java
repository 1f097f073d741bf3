/*
 * Stand-in for the Tencent ad SDK (com.qq.e.*), an ad service that can't be reached here: one native ad, with the
 * content a test gives it. Its bound views answer clicks: a click on an app ad that can be
 * downloaded asks the download confirm listener, if one is set, then starts the download (status 4).
 * It keeps what the app did with it, for the test to read.
 */
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    public static final Map<String, Object> ext = new HashMap<>();

    public int adPatternType;
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;
    public List<String> imgList = new ArrayList<>();
    public String ctaText;
    public boolean appAd;
    public int appStatus;
    public int progress;
    public String ecpmLevel;
    public int videoDuration;

    public MediaView boundMediaView;
    public boolean resumed;
    public boolean videoPlaying;
    public boolean destroyed;
    private NativeADEventListener eventListener;
    private DownloadConfirmListener downloadConfirmListener;

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCTAText() {
        return ctaText;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getProgress() {
        return progress;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickableViews, List<View> customClickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> click(context));
        }
    }

    public void bindCTAViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> click(view.getContext()));
        }
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        boundMediaView = mediaView;
        listener.onVideoInit();
    }

    public void resume() {
        resumed = true;
    }

    public void resumeVideo() {
        videoPlaying = boundMediaView != null;
    }

    public void pauseVideo() {
        videoPlaying = false;
    }

    public void destroy() {
        destroyed = true;
    }

    private void click(Context context) {
        if (eventListener != null) {
            eventListener.onADClicked();
        }
        // Not installed (0), an update (2) or a failed download (16) download on a click.
        if (!appAd || (appStatus != 0 && appStatus != 2 && appStatus != 16)) {
            return;
        }
        DownloadConfirmCallBack download = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                appStatus = 4;
                progress = 0;
                if (eventListener != null) {
                    eventListener.onADStatusChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        };
        if (downloadConfirmListener != null) {
            downloadConfirmListener.onDownloadConfirm((Activity) context, 0, null, download);
        } else {
            download.onConfirm();
        }
    }
}
