/*
 * Shows a countdown to an end timestamp, redrawn each time a progress tick reaches onProgress
 * while the view is registered with WindowObserver between attach and detach. Each tick uses
 * server or local time and zone as chosen in setCountDown, falls back to fixed texts when time or
 * network is unavailable, and otherwise formats the remaining time. On expiry it shows the
 * fallback text once and notifies the listener. pause and resume switch whether ticks are handled
 * at all.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.TimeZone;

import unnamed.ConfigFactory;
import unnamed.TimeKeeper;
import unnamed.ValueSupplier;
import unnamed.ProgressListenerRegistry;
import unnamed.WindowObserver;

public final class CountDownTextView extends AppCompatTextView implements ProgressListenerRegistry.ProgressListener{
    public interface TimeFormatter {
        String format(long millseconds, TimeZone targetTimeZone);
    }

    public interface CountDownListener {
        void onCountDownFinish();

        /**
         * Static no-op body of onCountDownFinish.
         */
        final class DefaultImpls {
            public static void onCountDownFinish(CountDownListener listener) {}
        }
    }


    private long endTime = -1L;
    /**
     * Held weakly, so this view does not keep the listener alive; the callback is skipped once it
     * has been collected.
     */
    private WeakReference<CountDownListener> listener;
    private TimeFormatter formatter;
    private boolean useServerZone = true;
    private final ValueSupplier noNetText = ConfigFactory.create(  LazyStringSupplier.instance);
    private final ValueSupplier noServerTimeText = ConfigFactory.create(  EmptyStringSupplier.instance);
    private boolean ticking = true;

    private String getNoGetServerTimeStr() {
        return (String) noServerTimeText.getValue();
    }

    private String getNoNetStr() {
        return (String) noNetText.getValue();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Returns this for chaining; endTime must be in the same millisecond units as the timestamps
     * given to onProgress, and a value of 0 or below leaves the fallback text showing.
     */
    public final CountDownTextView setCountDown(long endTime, CountDownListener listener, boolean serverTime) {
        this.endTime = endTime;
        this.listener = new WeakReference<>(listener);
        this.useServerZone = serverTime;
        return this;
    }


    public final void pause() {
        this.ticking = false;
    }

    public final void resume() {
        this.ticking = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is skipped in the layout editor preview, while detach always unregisters.
        if (!isInEditMode()) {
            WindowObserver.INSTANCE.attach(this, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WindowObserver.INSTANCE.detach(this);
    }

    @Override
    public void onProgress(long localTs, long serverTs, boolean networkAvailable) {
        // Paused ticks are dropped, so the text keeps its last value.
        if (!ticking) {
            return;
        }
        // The text update is posted so that it runs on the view's own message queue.
        post(() -> {
            long currentTs = this.useServerZone ? serverTs : localTs;
            TimeKeeper keeper = TimeKeeper.INSTANCE;
            TimeZone zone = this.useServerZone ? keeper.getStoredZone() : keeper.getLocalZone();
            //else Not attachedToWindow
            String timeStr = this.getNoGetServerTimeStr();
            if (isAttachedToWindow()) {
                if (keeper.isTimeAvailable()) {
                    if (!networkAvailable) {
                        timeStr = this.getNoNetStr();
                    } else {
                        if (endTime > 0) {
                            if (endTime >= currentTs) {
                                // A custom formatter wins; if it is missing or returns null, the
                                // remaining whole seconds go to formatSeconds, e.g. 65500 ms gives
                                // 65.5, truncated to 65.
                                if (formatter == null || (timeStr = formatter.format(endTime - currentTs, zone)) == null) {
                                    timeStr = keeper.formatSeconds((long) ((endTime - currentTs) / 1000f));
                                }
                            } else {
                                setText(timeStr = this.getNoGetServerTimeStr());
                                // Resetting endTime makes later ticks skip this branch, so the
                                // finish callback fires only once.
                                endTime = -1L;
                                try {
                                    if (listener != null) {
                                        CountDownListener callback = listener.get();
                                        if (callback != null) {
                                            callback.onCountDownFinish();
                                        }
                                    }
                                } catch (Exception e) {
                                    // ignored
                                }
                                return;
                            }
                        }

                    }
                }
            }
            setText(timeStr);
        });

    }

}
