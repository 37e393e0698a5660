package sg.bigo.ads.ad.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The close button of a full-screen ad: counts down a number of seconds, then reads as a close
 * button; during the count-down it shows only when {@link #setShowCloseButtonInCountdown} allows.
 */
public final class AdCountDownButton extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showCloseButtonInCountdown = true;
    private int remaining;
    private Runnable onEnd;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            update();
            if (remaining > 0) {
                handler.postDelayed(this, 1000L);
            } else if (onEnd != null) {
                onEnd.run();
            }
        }
    };

    public AdCountDownButton(Context context) {
        super(context);
        setText("Close");
    }

    public void setShowCloseButtonInCountdown(boolean show) {
        this.showCloseButtonInCountdown = show;
        update();
    }

    /** Counts the given seconds down (none when not above 0), then runs onEnd. */
    public void start(int seconds, Runnable onEnd) {
        handler.removeCallbacks(tick);
        this.onEnd = onEnd;
        this.remaining = Math.max(seconds, 0);
        update();
        if (remaining > 0) {
            handler.postDelayed(tick, 1000L);
        } else if (onEnd != null) {
            onEnd.run();
        }
    }

    public boolean isCounting() {
        return remaining > 0;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    private void update() {
        if (remaining > 0) {
            setText(String.valueOf(remaining));
            setVisibility(showCloseButtonInCountdown ? VISIBLE : INVISIBLE);
        } else {
            setText("Close");
            setVisibility(VISIBLE);
        }
    }
}
