/*
 * Builds the splash view in code and puts it into the app's container. It then counts the ad as
 * shown and impressed and posts a finish task on the main thread for SHOW_MILLIS. The finish task
 * and the skip button share one path: cancel the pending task, then close once. A touch on the
 * view cancels the timer, so from then on only skip or the app ends the ad; the touch point is
 * kept for the click report.
 */
package sg.bigo.ads.ad.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.image.ImageDownloader;
import sg.bigo.ads.controller.landing.AdClick;

/**
 * A splash ad shown in a container of the app's window: its image and title over the whole
 * container, a skip button, and an end after a few seconds. A touch opens the ad's landing.
 */
public final class SplashAdImpl extends BaseAd<SplashAd> implements SplashAd {
    /** How long the ad stays when nobody touches it. */
    public static final long SHOW_MILLIS = 5000L;

    /**
     * Bound to the main looper so the finish task runs on the UI thread, where the views live.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdInteractionListener splashListener;
    /**
     * Holds the last ACTION_DOWN position, which is 0,0 until the first touch, and is sent with
     * the click.
     */
    private final Point lastTouch = new Point();
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            if (splashListener != null) {
                splashListener.onAdFinished();
            }
            close();
        }
    };

    public SplashAdImpl(@NonNull AdContext adContext) {
        super(adContext);
    }

    @Override
    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.splashListener = listener;
        super.setAdInteractionListener(listener);
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        // A listener of the plain type clears splashListener, so finish and skip callbacks stop
        // while the base callbacks still reach it.
        this.splashListener = listener instanceof SplashAdInteractionListener ? (SplashAdInteractionListener) listener : null;
        super.setAdInteractionListener(listener);
    }

    @Override
    public void showInAdContainer(ViewGroup container) {
        if (destroyed || container == null) {
            return;
        }
        View view = buildView(container.getContext());
        // The container's old content is removed so the splash fills it alone.
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView = view;
        show();
        if (adInteractionListener != null) {
            adInteractionListener.onAdOpened();
        }
        impress();
        // The timer starts only after the ad is shown and impressed; after 5000 ms the finish task
        // reports onAdFinished and closes.
        handler.postDelayed(finishTask, SHOW_MILLIS);
    }

    @SuppressLint("ClickableViewAccessibility")
    private View buildView(Context context) {
        AdItem item = getCoreAd();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageDownloader.downloadInto(item.getIconUrl(), image);

        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTextSize(20f);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(title, titleParams);

        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> skip());
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouch.set((int) event.getX(), (int) event.getY());
                // From the first press on, the timer is off and the ad no longer ends on its own.
                handler.removeCallbacks(finishTask);
                markFirstInteraction();
            }
            // Returning false lets the touch go on to the click listener, which opens the landing
            // page.
            return false;
        });
        root.setOnClickListener(v -> click(v.getContext()));
        return root;
    }

    /** Opens the ad's deeplink, app or landing page, and reports the click. */
    void click(Context context) {
        AdClick.perform(context, this, getCoreAd(), lastTouch);
    }

    void skip() {
        // Cancelled first so the finish task cannot also report onAdFinished after onAdSkipped.
        handler.removeCallbacks(finishTask);
        if (splashListener != null) {
            splashListener.onAdSkipped();
        }
        close();
    }

    /**
     * Guards super.close, so it runs at most once however the skip button, the timer and other
     * callers overlap.
     */
    private boolean closeReported;

    /** Ends the ad once: by its skip button or when its time is up. */
    @Override
    protected void close() {
        handler.removeCallbacks(finishTask);
        if (!closeReported) {
            closeReported = true;
            super.close();
        }
    }

    @Override
    public void destroy() {
        // Without this, the posted task could still fire and report finish on a destroyed ad.
        handler.removeCallbacks(finishTask);
        super.destroy();
    }
}
