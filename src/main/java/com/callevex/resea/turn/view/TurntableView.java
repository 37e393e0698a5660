/*
 * Lays out item views supplied by a ViewGroupAdapter on a circle around the view's center, and
 * spins the wheel with a decelerating ObjectAnimator so that a chosen index comes to rest at the
 * top. The adapter reports through the Listener2 callbacks this class implements: onBegin clears
 * the children and sets the slice angle, onItemBound places and fades in one item, and onEnd puts
 * the optional center overlay back on top. A repopulate is requested after the first attach, on
 * every size change, in setAdapter when already attached, and before each spin. The spinning flag
 * rejects new spins until the animator's end callback clears it on the UI thread.
 */
package com.callevex.resea.turn.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import unnamed.MathOps;
import unnamed.PointOverlayView;
import unnamed.StringDecoder2;
import unnamed.ViewGroupAdapter;

public final class TurntableView extends FrameLayout implements ViewGroupAdapter.Listener2 {
    private int targetIndex = -1;
    /**
     * currentAngle holds the wheel angle reduced modulo 360 after each spin, and sliceAngle is 360
     * divided by the item count from onBegin; offsetAngle is subtracted from every stop angle,
     * shifting where the target lands.
     */
    private float currentAngle = 0, sliceAngle, offsetAngle;
    /**
     * Half of the smaller side, set in onSizeChanged; each item's distance from the center is this
     * times the factor the adapter passes to onItemBound.
     */
    private float radius;
    private PointOverlayView centerView;
    /**
     * Gates creation, filling and re-adding of the center overlay in onBegin, onItemBound and
     * onEnd.
     */
    private boolean showCenter = false;

    private boolean initialized = false;
    private ViewGroupAdapter<?> adapter;
    private boolean spinning = false;
    private ObjectAnimator spinAnimator;
    private TurnCallback turnCallback;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listeners are removed before cancel(), because cancelling fires onAnimationEnd, which would
     * otherwise clear spinning and call onTurnEnd for the spin being replaced; any exception here
     * is swallowed.
     */
    private void clearAnimator() {
        try {
            if (spinAnimator != null) {
                spinAnimator.removeAllListeners();
            }
            if (spinAnimator != null) {
                spinAnimator.removeAllUpdateListeners();
            }
            if (spinAnimator != null) {
                spinAnimator.cancel();
            }
            animatorListener = null;
            updateListener = null;
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Returns silently while a spin runs or when the adapter is missing or empty; the rest runs in
     * post(), so it happens on the UI thread after work already queued there.
     */
    public final void spinTo(int arrivalIndex, long maxDuration) {
        if (spinning) {
            return;
        }
        if (adapter == null || (adapter == null ? 0 : adapter.getItemCount()) <= 0) {
            return;
        }
        post(() -> {
            spinning = true;
            targetIndex = arrivalIndex;
            clearAnimator();
            // Repopulating first means the slice count below reflects the adapter's current items.
            adapter.populate();
            float sliceCount = adapter.getItemCount();
            //Turn [sliceCount * 360f + (mov to 0)] cycle
            float startAngle = currentAngle;
            // Adds sliceCount full turns, then lands on -sliceAngle*arrivalIndex, ignoring the
            // start's fractional turn; e.g. 8 slices, start 0, index 2, offset 0: 2880 + (-90) =
            // 2790, which is 270 modulo 360.
            float stopAngle = sliceCount * 360f + startAngle + (360f / sliceCount * (arrivalIndex * -1) - startAngle % 360f + -1 * offsetAngle);

            // Animates a float property of this view, named by a decoded string, from the start to
            // the stop angle.
            spinAnimator = ObjectAnimator.ofFloat(this, StringDecoder2.decode(""), new float[]{startAngle, stopAngle});
            spinAnimator.setInterpolator(new DecelerateInterpolator());
            // A negative duration is clamped to 0.
            spinAnimator.setDuration(MathOps.maxLong(0L, maxDuration));
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Posting runs the end handling after the animator's own callback has
                    // returned.
                    TurntableView.this.post(() -> {
                        TurntableView view = TurntableView.this;
                        // Clearing the flag here is what lets the next spinTo through.
                        TurntableView.setSpinning(view, false);
                        TurnCallback turnCallback = TurntableView.this.getTurnCallback();
                        if (turnCallback != null) {
                            turnCallback.onTurnEnd();
                        }
                    });
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    TurntableView.this.post(() -> {
                        TurnCallback turnCallback = TurntableView.this.getTurnCallback();
                        if (turnCallback != null) {
                            turnCallback.onTurnStart();
                        }
                    });
                }
            };
            // no per-frame work
            updateListener = animation -> {
            };
            spinAnimator.addListener(animatorListener);
            spinAnimator.addUpdateListener(updateListener);
            spinAnimator.start();
            // Saved as soon as the animation starts, so the next spin starts from the same
            // orientation reduced below 360 (2790 becomes 270) rather than from the large stop
            // value.
            currentAngle = stopAngle % 360f;
        });
    }

    public final TurntableView.TurnCallback getTurnCallback() {
        return turnCallback;
    }


    @Override
    public void onBegin(int sliceCount) {
        // With zero items sliceAngle keeps its old value instead of dividing by zero.
        if (sliceCount > 0) {
            sliceAngle = 360f / sliceCount;
        }
        // This also removes the center overlay, which is why it is re-added and then moved to the
        // end in onEnd.
        removeAllViews();
        if (showCenter) {
            if (centerView == null) {
                Context context = getContext();
                centerView = new PointOverlayView(context, null, 0, 6, null);
                addView(centerView);
            }
            if (centerView != null) {
                centerView.clearPoints();
            }
        }


    }

    private ValueAnimator.AnimatorUpdateListener updateListener;
    private AnimatorListenerAdapter animatorListener;

    public TurntableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places item index at sliceAngle*index degrees clockwise from straight up; e.g. with 45
     * degree slices, index 2 gives 90 degrees, sin 1 and cos 0, so the point lies
     * this.radius*radius to the right of center.
     */
    @Override
    public void onItemBound(int index, View view, float radius) {

        float x = (getWidth() / 2f);
        float y = (getHeight() / 2f);
        double posAngle = sliceAngle * index * 1d % 360;
        double radians = Math.toRadians(posAngle);
        double dx = this.radius * radius * Math.sin(radians);
        double dy = this.radius * radius * Math.cos(radians);
        // dy is negated because screen y grows downward, so index 0 lands above the center.
        PointF point = new PointF(x + (float) dx, y + (float) dy * -1);

        if (showCenter) {
            if (centerView != null) {
                centerView.addPoint(index, point);
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins use the view's current size, which can still be 0 before it is measured,
        // so the delayed block below recenters it.
        layoutParams.leftMargin = (int) (point.x - ((float) view.getWidth() / 2f));
        layoutParams.topMargin = (int) (point.y - ((float) view.getHeight() / 2f));
        view.setAlpha(0f);
        addView(view, layoutParams);
        // After 100 ms the view is centered on its point using its measured size and rotated by
        // its own position angle.
        view.postDelayed(() -> {
            view.setX(point.x - ((float) view.getWidth() / 2f));
            view.setY(point.y - ((float) view.getHeight() / 2f));
            view.setRotation((float) posAngle);
        }, 100);
        // Animates a property of the item, named by a decoded string, from 0 to 1 over 100 ms
        // after a 100 ms delay, the same delay as the repositioning above.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringDecoder2.decode(""), new float[]{0f, 1f});

        if (alpha != null) {
            Animator animator = alpha;
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(100);
            animator.setStartDelay(100);
            animator.start();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initialized limits this to the first attach; setAdapter sets it too when called while
        // attached, so a later reattach does not repopulate again.
        if (!initialized) {
            initialized = true;
            post(() -> {
                if (adapter != null) {
                    adapter.populate();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Items are placed relative to the new size, so they are laid out again whenever it
        // changes.
        radius = Math.min(width, height) / 2f;
        if (adapter != null) {
            adapter.populate();
        }
    }

    /**
     * Wires this view in as the adapter's parent and listener; when not yet attached, the first
     * onAttachedToWindow does the populate instead.
     */
    public final void setAdapter(ViewGroupAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setParent(this);
        }
        if (adapter != null) {
            adapter.setListener(this);
        }
        if (isAttachedToWindow()) {
            initialized = true;
            post(() -> {
                TurntableView view = this;
                if (view.adapter != null) {
                    view.adapter.populate();
                }
            });
        }
    }

    public final void setTurnCallback(TurnCallback callback) {
        this.turnCallback = callback;
    }


    @Override
    public void onEnd() {
        // Removing and re-adding puts the overlay last in the child list, so it draws above the
        // items and fills the whole view, then it is redrawn with the points collected in
        // onItemBound.
        if (showCenter) {
            if (centerView != null) {
                removeView(centerView);
                addView(centerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (centerView != null) {
                centerView.postInvalidate();
            }
        }
    }

    public interface TurnCallback {
        void onTurnStart();

        void onTurnEnd();
    }

    /**
     * Static setter that the animator's end callback uses to clear the spinning flag.
     */
    public static final void setSpinning(TurntableView turntableView, boolean b) {
        turntableView.spinning = b;
    }

    /**
     * When bit 0x2 of mask is set, the given duration is replaced by 5000 ms.
     */
    public static void spinTo(TurntableView view, int index, long duration, int mask, Object marker) {
        duration = (mask & 0x2) != 0 ? 5000 : duration;
        view.spinTo(index, duration);
    }
}
