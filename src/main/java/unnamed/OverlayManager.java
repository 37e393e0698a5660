package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs overlay animations (confetti) over an activity or a dialog: an OverlayView on the window's
 * decor view draws the layers; a TaskScheduler runs the actions about 60 times a second; when no
 * action is left the view goes and the layers are released.
 */
public class OverlayManager {
    private static final long FRAME_MILLIS = 16L;

    private final Context context;
    private final ViewGroup parent;
    private final OverlayView view;
    private final List<ActionTarget> layers = new ArrayList<>();
    private final TaskScheduler scheduler = new TaskScheduler();
    /** Owner of the actions that act on no layer (delays, callbacks). */
    private final ProgressAnimator root = new ProgressAnimator();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastFrame) / 1000f;
            lastFrame = now;
            scheduler.advance(seconds);
            view.invalidate();
            if (scheduler.isEmpty()) {
                finish();
            } else {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public OverlayManager(Activity activity) {
        this(activity, (ViewGroup) activity.getWindow().getDecorView());
    }

    public OverlayManager(Dialog dialog) {
        this(dialog.getContext(), (ViewGroup) dialog.getWindow().getDecorView());
    }

    private OverlayManager(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        this.view = OverlayView.create(context);
        this.view.setItems(layers);
    }

    public Context getContext() {
        return context;
    }

    /** The middle of the window. */
    public Point getCenter() {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        return new Point(location[0] + parent.getWidth() / 2, location[1] + parent.getHeight() / 2);
    }

    /** Runs an action that draws nothing (a delay or a callback). */
    public void addDefault(OverlayLayer action) {
        scheduler.enqueue(action, root);
        begin();
    }

    /** Runs an action on a layer, showing the layer from now on. */
    public void add(OverlayLayer action, ActionTarget layer) {
        if (!layers.contains(layer)) {
            layers.add(layer);
        }
        scheduler.enqueue(action, layer);
        begin();
    }

    public boolean isRunning() {
        return running;
    }

    private void begin() {
        if (running) {
            return;
        }
        running = true;
        if (view.getParent() == null) {
            view.reset();
            parent.addView(view);
        }
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    private void finish() {
        running = false;
        handler.removeCallbacks(frame);
        view.requestRelayout();
        for (ActionTarget layer : layers) {
            layer.release(root);
        }
        layers.clear();
    }
}
