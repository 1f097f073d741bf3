/*
 * Shows one native ad inside a Flutter platform view, using the ad SDK whose classes are imported
 * here. The constructor inflates the layout, registers this object as an observer of the
 * activity's lifecycle and asks the SDK for one ad, with this object as the load listener. When
 * the SDK reports ads in onADLoaded, work is posted to the handler: the first item is stored in
 * adData, fillAdContent writes its text and images into the views, and bindAd wires clicks, video,
 * status updates and the call-to-action button. Resume and stop lifecycle events resume or pause
 * that ad, and dispose unregisters the observer and destroys it.
 */
package com.pellatro.movie.gallery.ads;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellatro.movie.gallery.MainActivity;
import com.pellatro.movie.gallery.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import ads.download.DownloadConfirmHelper;

import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailView
        implements PlatformView, LifecycleObserver, NativeADUnifiedListener {

    private static final String TAG = "NativeADUnifiedView";

    /**
     * Null until the posted block in onADLoaded runs, so dispose, onResume and onStop all check it
     * before use.
     */
    private NativeUnifiedADData adData;
    /**
     * A no-argument Handler binds to the looper of the thread that builds this view, so the
     * binding posted from onADLoaded runs on that thread.
     */
    private Handler handler = new Handler();
    private ViewGroup rootView;
    /**
     * Always a MainActivity because the constructor takes only that type, which is why dispose can
     * cast it back.
     */
    Activity activity;

    private TextView titleView;
    private TextView descView;
    private SimpleDraweeView iconView;

    private SimpleDraweeView coverImage;
    private MediaView mediaView;
    private Button statusButton;
    private Button ctaButton;

    private NativeAdContainer adContainer;

    private TextView galleryTitle;
    private TextView galleryDesc;

    /**
     * initViews must run before loadData, since the load callback binds the ad into the views it
     * looks up.
     */
    public VideoDetailView(MainActivity activity){
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        initViews();


        // Passing this as the listener routes the load result to onADLoaded or onNoAD.
        NativeUnifiedAD adManager = new NativeUnifiedAD(activity, getPlacementId(), this);

        /*
         * 设置本次拉取的视频广告最短视频时长和最长视频时长，过滤时长不符的广告
         */
        adManager.setMinVideoDuration(0);
        adManager.setMaxVideoDuration(0);

        adManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");

        /*
         * 设置本次拉取的广告的视频播放策略
         */
        adManager.setVideoPlayPolicy(1);
        /*
         * 设置本次拉取的广告依赖的容器渲染方式
         */
        adManager.setVideoADContainerRender(1);

        // Asks for one ad; onADLoaded uses only the first element of whatever list arrives.
        adManager.loadData(1);
    }




    /**
     * Expects initViews to have run. fillAdContent goes first so the views hold the ad's content
     * before the SDK binds clicks to them.
     */
    private void bindAd(final NativeUnifiedADData data) {
        fillAdContent(data);
        List<View> clickableViews = new ArrayList<>();
        List<View> customClickableViews = new ArrayList<>();
        // The status button is clickable for every pattern type; the second view depends on the
        // type. For example, type 1 adds the cover image, while type 3 adds img_logo.
        clickableViews.add(statusButton);
        if (data.getAdPatternType() == 1
                || data.getAdPatternType() == 4) {
            clickableViews.add(coverImage);
        } else if (data.getAdPatternType() != 2) {
            clickableViews.add( rootView.findViewById(R.id.img_logo));
        }
        // The SDK receives the clickable list as it stands at this point.
        data.bindAdToView(activity, adContainer, null, clickableViews, customClickableViews);

        // Only pattern type 2 plays in the media view. The cover that fillAdContent made visible
        // for this type is hidden again here.
        if (data.getAdPatternType() == 2) {
            coverImage.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
            VideoOption videoOption = buildVideoOption();
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {

                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: ");
                }
            });
        } else if (data.getAdPatternType() == 1
                || data.getAdPatternType() == 4) {
            clickableViews.add(coverImage);
        } else {
            clickableViews.add( rootView.findViewById(R.id.img_logo));
        }

        // 监听
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: ");
            }

            @Override
            public void onADClicked() {
                // 获取点击URL信息
                String clickUrlStr = (String)NativeUnifiedADData.ext.get("clickUrl");
                Log.d(TAG, "onADClicked:  clickUrl: " + clickUrlStr);
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                // 广告状态更新时，同步更新按钮文字
                Log.d(TAG, "onADStatusChanged: ");
                updateButtonText(statusButton, data);
            }
        });
        // Sets the label once now, because no status change may arrive before the ad is first
        // shown.
        updateButtonText(statusButton, data);

        // 设置CTA
        List<View> customViews = new ArrayList<>();
        customViews.add(ctaButton);
        data.bindCTAViews(customViews);


        String ctaText = data.getCTAText();
        // Exactly one of the two buttons ends up visible. INVISIBLE, rather than GONE, keeps the
        // hidden button's space in the layout.
        if (!TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.INVISIBLE);
        } else {
            ctaButton.setVisibility(View.INVISIBLE);
            statusButton.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Static, and it builds a new option set on each call. bindAd uses it only for pattern type 2.
     */
    public static VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        // 设置自动播放时不静音
        builder.setAutoPlayMuted(false);
        // 设置进入视频详情页播放视频不静音
        builder.setDetailPageMuted(false);
        // 设置不需要视频封面
        builder.setNeedCoverImage(false);
        // 设置展示视频进度条
        builder.setNeedProgressBar(true);
        // 设置开启视频详情页
        builder.setEnableDetailPage(true);
        // 设置不允许用户控制播放
        builder.setEnableUserControl(false);
        return builder.build();
    }

    private void initViews() {
        // The layout is inflated without a parent. Every later findViewById in this class searches
        // this root.
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.native_ad_unified_view, null);

        mediaView = rootView.findViewById(R.id.video);
        coverImage = rootView.findViewById(R.id.img_poster);
        statusButton = rootView.findViewById(R.id.button_status);
        ctaButton = rootView.findViewById(R.id.button_cta);

        adContainer = rootView.findViewById(R.id.native_ad_container);
        titleView = rootView.findViewById(R.id.headline);
        descView = rootView.findViewById(R.id.description);
        iconView = rootView.findViewById(R.id.icon);

        // These two views receive the title and description only for pattern type 3.
        galleryTitle = rootView.findViewById(R.id.headline2);
        galleryDesc = rootView.findViewById(R.id.description2);
    }

    @Override
    public View getView() {
        // Returns the same root on every call, so Flutter embeds the single tree built in the
        // constructor.
        return rootView;
    }

    @Override
    public void onFlutterViewAttached(@NonNull View view) {
        Log.d(TAG, "onFlutterViewAttached");
    }

    @Override
    public void onFlutterViewDetached() {
        Log.d(TAG, "onFlutterViewDetached");
    }

    @Override
    public void onInputConnectionLocked() {
    }

    @Override
    public void onInputConnectionUnlocked() {

    }

    /**
     * Removing the observer stops lifecycle events from reaching a disposed view. The ad is
     * destroyed only if a load has already been bound.
     */
    @Override
    public void dispose() {
        Log.d(TAG, "dispose");
        ((MainActivity) activity).getLifecycle().removeObserver(this);
        if(adData!=null) {
            adData.destroy();
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADData) {
        // A null or empty list is ignored without any log, unlike onNoAD.
        if (nativeUnifiedADData != null && nativeUnifiedADData.size() > 0) {
            // adData is assigned inside the posted block. Until that block runs, the lifecycle
            // callbacks see null and do nothing.
            handler.post(()->{
                adData = nativeUnifiedADData.get(0);
                // The download-confirm listener is attached before bindAd, and only while the
                // helper's flag is set.
                if(DownloadConfirmHelper.enabled){
                    adData.setDownloadConfirmListener(DownloadConfirmHelper.listener);}
                bindAd(adData);
                Log.d(TAG, "eCPMLevel=" + adData.getECPMLevel() + ",videoDuration = " + adData.getVideoDuration());
            });
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // Nothing is shown for a failed load; the layout stays as inflated.
        Log.d(TAG, "onNoAd error code: " + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
    }


    /**
     * Resumes both the ad and its video. It is the counterpart of onStop, which pauses only the
     * video.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        Log.d(TAG, "onResume");
        if (adData != null) {
            adData.resume();
            adData.resumeVideo();
        }
    }

    /**
     * Only the video is paused here, and onResume restarts it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        Log.d(TAG, "onStop");
        // 不可见时，暂停视频
        if (adData != null) {
            adData.pauseVideo();
        }
    }



    /**
     * Pattern types other than 1 to 4 leave every view as it was.
     */
    private void fillAdContent(final NativeUnifiedADData data) {
        // Types 1 and 2 fill the main views the same way and show the cover. Type 4 puts the main
        // image URL into the icon view and hides the cover. Type 3 uses the gallery title and
        // description views and three logo images.
        int patternType = data.getAdPatternType();
        Log.d(TAG, "patternType=" + patternType + ",getIconUrl=" + data.getIconUrl() + ",getImgUrl=" + data.getImgUrl()+",getImgList="+data.getImgList());
        if (patternType == 1) {
            coverImage.setVisibility(View.VISIBLE);
            iconView.setImageURI(Uri.parse(data.getIconUrl()));
            coverImage.setImageURI(Uri.parse(data.getImgUrl()));
            titleView.setText(data.getTitle());
            descView.setText(data.getDesc());

        } else if (patternType == 2) {
            coverImage.setVisibility(View.VISIBLE);
            iconView.setImageURI(Uri.parse(data.getIconUrl()));
            coverImage.setImageURI(Uri.parse(data.getImgUrl()));
            titleView.setText(data.getTitle());
            descView.setText(data.getDesc());
        } else if (patternType == 3) {
            SimpleDraweeView imgLogo1 = rootView.findViewById(R.id.img_logo1);
            SimpleDraweeView imgLogo2 = rootView.findViewById(R.id.img_logo2);
            SimpleDraweeView imgLogo3 = rootView.findViewById(R.id.img_logo3);
            // Reads the first three entries of the image list. A list with fewer than three
            // entries makes List.get throw IndexOutOfBoundsException.
            imgLogo1.setImageURI(Uri.parse(data.getImgList().get(0)));
            imgLogo2.setImageURI(Uri.parse(data.getImgList().get(1)));
            imgLogo3.setImageURI(Uri.parse(data.getImgList().get(2)));
            galleryTitle.setText(data.getTitle());
            galleryDesc.setText(data.getDesc());
        } else if(patternType == 4){
            iconView.setImageURI(Uri.parse(data.getImgUrl()));
            coverImage.setVisibility(View.GONE);
            titleView.setText(data.getTitle());
            descView.setText(data.getDesc());

        }

    }

    /**
     * Static, so it needs a button and an ad item but no state from this instance. For an app ad
     * with status 4 and progress 35, the label becomes "35%". Statuses not listed, and ads that
     * are not app ads, both show the browse label.
     */
    public static void updateButtonText(Button button, NativeUnifiedADData adItem) {
        if (adItem.isAppAd()) {
            // 下载类广告
            switch (adItem.getAppStatus()) {
                case 0:
                    button.setText("下载");
                    break;
                case 2:
                    button.setText("更新");
                    break;
                case 4:
                    button.setText(adItem.getProgress() + "%");
                    break;
                case 1:
                    button.setText("启动");
                    break;
                case 8:
                    button.setText("安装");
                    break;
                case 16:
                    button.setText("下载失败，重新下载");
                    break;
                default:
                    button.setText("浏览");
                    break;
            }
        } else {
            // 网广
            button.setText("浏览");
        }
    }

    /**
     * Returns a fixed string, which the constructor passes to the ad manager as the placement id.
     */
    private String getPlacementId() {
        return "YOUR_PLACEMENT_ID";
    }

}
