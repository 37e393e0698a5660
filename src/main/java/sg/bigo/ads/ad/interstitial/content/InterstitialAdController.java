package sg.bigo.ads.ad.interstitial.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.api.core.Destroyable;
import sg.bigo.ads.common.image.ImageCallback;
import sg.bigo.ads.common.image.ImageDownloader;
import sg.bigo.ads.common.image.LoadedResource;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.common.view.AdImageView;
import sg.bigo.ads.core.player.ProgressReporter;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback;

import unnamed.StringDecoder2;

public final class InterstitialAdController implements InterstitialAdCallback {

    @NonNull
    final Ad ad;

    @NonNull
    final AdItem adContext;

    @Nullable
    final ProgressReporter player;

    @Nullable
    final AdMaterial adData;

    @NonNull
    private final List<Candidates.Candidate> candidates;

    @Nullable
    final ShowListener adListener;

    private final boolean hasCandidates;

    boolean destroyed = false;

    @Nullable
    WebView webView;

    @Nullable
    View contentView;

    public InterstitialAdCallback.ClickListener listener;

    long loadStartTime;

    boolean failed = false;
    boolean loaded;

    public InterstitialAdController(@NonNull Ad ad, @NonNull AdItem adItem, @Nullable ProgressReporter player, @Nullable AdMaterial adData, @Nullable ShowListener adListener) {
        this.player = player;
        this.adData = adData;
        this.ad = ad;
        this.adContext = adItem;
        this.adListener = adListener;
        // 收集素材，按加载顺序排列：视频 + 图片
        this.candidates = new ArrayList<>();
        if (null != this.adData) {
            for (Candidates candidates : this.adData.candidates) {
                if (candidates.secondary != null) {
                    // 收集视频
                    for (Candidates.Candidate candidate : candidates.secondary) {
                        if (candidate.hasUrl() && candidate.matchesTypePair()) {
                            this.candidates.add(candidate);
                        }
                    }
                    // 收集图片
                    for (Candidates.Candidate candidate : candidates.secondary) {
                        if (candidate.hasUrl() && candidate.matchesSingleType()) {
                            this.candidates.add(candidate);
                        }
                    }
                }
            }
        }
        // 检查可用素材
        this.hasCandidates = !this.candidates.isEmpty();
    }

    /**
     * 调度加载
     */
    final void scheduleLoad(final Context context, final List<Candidates.Candidate> candidates, @Nullable final Candidates.Candidate latestAttempt, final int index) {
        TaskDispatcher.post(1, () -> {
            if (destroyed) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return;
            }
            // 队列空
            if (candidates.isEmpty()) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                if (null != adListener) {
                    adListener.onMaterialLoadFailed(adContext, SystemClock.elapsedRealtime() - loadStartTime, null == latestAttempt ? null : latestAttempt.url, index - 1, null == latestAttempt ? null : latestAttempt.type, StringDecoder2.decode(""));
                }
                return;
            }
            final Candidates.Candidate candidate = candidates.remove(0);
            final String url = candidate.url;
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + url);
            if (!URLUtil.isNetworkUrl(url)) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + url + StringDecoder2.decode(""));
                // 顺序加载下一个素材
                scheduleLoad(context, candidates, candidate, index + 1);
                return;
            }
            // 加载拿到素材
            ImageDownloader.download(url, true, new ImageCallback() {

                @Override
                public final void onLoadFailed(int code, @NonNull String message, String detail) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + message + StringDecoder2.decode(""));
                    InterstitialAdController.this.scheduleLoad(context, candidates, candidate, index + 1);
                }

                @Override
                public final void onLoadSuccess(@NonNull Bitmap bitmap, @NonNull LoadedResource loadedResource) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    View view = null;
                    String error;
                    if (candidate.matchesTypePair()) {
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        AdImageView adImageView = new AdImageView(context);
                        adImageView.setImageBitmap(bitmap);
                        adImageView.setOnTouchListener(new TouchClickListener(context, candidate));
                        error = null;
                        view = adImageView;
                    } else if (candidate.matchesSingleType()) {
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        String filePath = loadedResource.filePath;
                        try {
                            File file = new File(filePath);
                            if (file.exists()) {
                                URI uri = file.toURI();
                                WebView webView = new WebView(context);
                                webView.getSettings().setAllowFileAccess(true);
                                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                                if (uri.toString().startsWith(StringDecoder2.decode(""))) {
                                    webView.getSettings().setJavaScriptEnabled(false);
                                } else {
                                    webView.getSettings().setJavaScriptEnabled(true);
                                }
                                webView.loadUrl(uri.toString());
                                webView.getSettings().setLoadWithOverviewMode(true);
                                webView.getSettings().setUseWideViewPort(true);
                                webView.setOnTouchListener(new TouchClickListener(context, candidate));
                                InterstitialAdController.this.webView = webView;
                                error = null;
                                view = webView;
                            } else {
                                error = StringDecoder2.decode("");
                                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                            }
                        } catch (Exception e) {
                            error = e.toString();
                        }
                    } else {
                        error = null;
                    }
                    if (view != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (width <= 0 || height <= 0) {
                            width = DisplayUtils.dp2px(context, candidate.width);
                            height = DisplayUtils.dp2px(context, candidate.height);
                        }
                        // 按屏幕宽度等比缩放，超出屏幕高度时按高度缩放
                        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                        float screenHeight = DisplayUtils.getScreenHeight(context);
                        if (screenWidth > 0.0f && screenHeight > 0.0f) {
                            float materialWidth = (float) width;
                            float fitHeight = (((float) height) * screenWidth) / materialWidth;
                            if (fitHeight > screenHeight) {
                                fitHeight = screenHeight;
                                screenWidth = (materialWidth * screenHeight) / ((float) height);
                            }
                            width = (int) screenWidth;
                            height = (int) fitHeight;
                        }
                        FrameLayout.LayoutParams layoutParams = (width <= 0 || height <= 0) ? new FrameLayout.LayoutParams(-1, -1) : new FrameLayout.LayoutParams(width, height, 17);
                        TouchTrackingLayout touchTrackingLayout = new TouchTrackingLayout(context);
                        touchTrackingLayout.setOnClickListener(new LayoutClickListener(InterstitialAdController.this, touchTrackingLayout, candidate));
                        touchTrackingLayout.addView(view, layoutParams);
                        InterstitialAdController.this.contentView = touchTrackingLayout;
                        if (null != InterstitialAdController.this.adListener) {
                            InterstitialAdController.this.loaded = true;
                            InterstitialAdController.this.adListener.onMaterialLoaded(InterstitialAdController.this.adContext, SystemClock.elapsedRealtime() - InterstitialAdController.this.loadStartTime, candidate.url, index, candidate.type);
                        }
                    } else if (null != InterstitialAdController.this.adListener) {
                        InterstitialAdController.this.failed = true;
                        InterstitialAdController.this.adListener.onMaterialLoadFailed(InterstitialAdController.this.adContext, SystemClock.elapsedRealtime() - InterstitialAdController.this.loadStartTime, candidate.url, index, candidate.type, error);
                    }
                }
            });
        });
    }

    final class TouchClickListener implements View.OnTouchListener {
        float downX;
        float downY;
        final Candidates.Candidate adItem;
        boolean pressed = false;
        final int touchSlop;
        final ViewConfiguration viewConfig;

        public TouchClickListener(Context context, Candidates.Candidate candidate) {
            this.adItem = candidate;
            this.viewConfig = ViewConfiguration.get(context);
            this.touchSlop = this.viewConfig.getScaledTouchSlop();
        }

        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getActionMasked() == 0) {
                this.pressed = true;
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
            } else if (motionEvent.getActionMasked() == 1) {
                if (this.pressed) {
                    this.pressed = false;
                    if (Math.abs(this.downX - motionEvent.getX()) < this.touchSlop && Math.abs(this.downY - motionEvent.getY()) < this.touchSlop) {
                        Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                        AdResult result = InterstitialResultFactory.create(InterstitialAdController.this.ad, InterstitialAdController.this.adContext, null, InterstitialAdController.this.adData, InterstitialAdController.this.player, this.adItem);
                        if (null != InterstitialAdController.this.listener) {
                            InterstitialAdController.this.listener.onClick(point, result);
                        }
                    }
                }
            } else if (motionEvent.getAction() == 3) {
                this.pressed = false;
            }
            return true;
        }
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    @Nullable
    public final View getView() {
        return this.contentView;
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    public final void onVisibilityChanged(int i) {
        ProgressReporter progressReporter;
        if (i == 1 && (progressReporter = this.player) != null) {
            progressReporter.reportEndEvents();
        }
    }

    final class TouchTrackingLayout extends FrameLayout {
        Point lastTouchPoint;

        public TouchTrackingLayout(@NonNull Context context) {
            super(context);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            if (motionEvent.getActionMasked() == 1) {
                this.lastTouchPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
            }
            return super.onTouchEvent(motionEvent);
        }
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    public final boolean show(final Context context) {
        if (!this.hasCandidates) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        } else if (this.destroyed) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        } else if (this.candidates.isEmpty()) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        } else {
            this.loadStartTime = SystemClock.elapsedRealtime();
            if (null != this.adListener) {
                this.adListener.onMaterialLoadStart(this.adContext);
            }
            scheduleLoad(context, this.candidates, null, 0);
            return true;
        }
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    public final boolean isReady() {
        if (this.destroyed) {
            return false;
        }
        return this.contentView != null;
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    @SuppressLint({"ClickableViewAccessibility"})
    public final void destroy() {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        WebView webView2 = this.webView;
        if (null != webView2) {
            webView2.setOnTouchListener(null);
            this.webView.destroy();
            this.webView = null;
        }
        View view = this.contentView;
        if (null != view) {
            ViewUtils.removeFromParent(view);
            this.contentView = null;
        }
        if (this.ad instanceof Destroyable) {
            ((Destroyable) this.ad).destroy();
        }
        this.destroyed = true;
    }

    @Override // sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback
    public final void reportClose() {
        if (!this.failed && !this.loaded && null != this.adListener && this.loadStartTime > 0) {
            this.adListener.onMaterialLoadAbandoned(this.adContext, SystemClock.elapsedRealtime() - this.loadStartTime);
        }
    }
}
