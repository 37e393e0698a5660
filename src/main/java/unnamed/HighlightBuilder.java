/*
 * Dims an activity's or dialog's decor view with a MaskedOverlayView that has holes at the
 * registered target views, and can show a content group of tips that fades in. addTarget registers
 * each GuideBuilder under a new id. Views without a size yet wait for their layout listener, which
 * positions them and calls show. show attaches the overlay, the mask and the content, installs the
 * touch handler and starts a periodic refresh on the main handler. Once the attach delay has
 * passed, taps on targets reach the AbstractItemListener. dismiss tears everything down once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// mask with a hole: fast build a guide ui
// supports multiple targets, over an activity or a dialog
public class HighlightBuilder {
  /**
   * Set only by show while it is still zero or negative, so the first positive delay sticks;
   * reshow and late targets reuse it.
   */
  private long firstDelay;
  private ViewGroup decorView;
  private MaskedOverlayView maskView;
  private SimpleFrameLayout rootOverlay;
  private ViewGroup contentGroup; // custom tips
  private boolean ready;
  private Handler handler;

  /**
   * A value of zero or less means no automatic finish. A positive value schedules finishListener
   * this many ms after the content appears.
   */
  private long delayAfterShow = -1;
  /**
   * shapeDelay plus fadeDuration is the minimum time after attach before taps are handled.
   * onDelayedShow raises fadeDuration to at least 10.
   */
  private long shapeDelay = 500;
  private long fadeDuration = 500;
  private GuideListener finishListener;
  private AbstractItemListener callback;
  /**
   * The time at which the overlay became ready. It stays -1 until then, and taps are also blocked
   * by ready being false.
   */
  private long lastAttachTime = -1;
  private ViewHolderBinder sequenceListener;

  /**
   * Target ids start at 1 because the counter is incremented before each put; dismiss resets it to
   * 0.
   */
  private int idCounter = 0;
  private HashMap<Integer, GuideBuilder> targets = new HashMap<>();
  private HashMap<View, Integer> viewToId = new HashMap<>();
  private Set<Integer> shownIds = new HashSet<>();
  private float maskAlpha = 0.75f;
  private Runnable refreshTask = null;
  /**
   * Becomes true on the mask's first layout. Until then layoutTarget does nothing, because there
   * is no coordinate space to convert into.
   */
  private boolean layoutReady;
  /**
   * These three drive refreshTask: while activeRefreshCount is positive it polls every 100 ms and
   * spends remainingRefreshes; otherwise a positive idleRefreshMs refreshes at that interval.
   */
  private long idleRefreshMs = -1;
  private int activeRefreshCount = 0;
  private int remainingRefreshes = 0;
  private boolean dismissed;

  /**
   * TouchDragHandler reads the targets map through getViewMap and calls onEntrySelected with the
   * GuideBuilder that was hit.
   */
  private MaskedOverlayView.DrawListener drawListener = new TouchDragHandler(new TouchDragHandler.DragCallback() {
    @Override
    public HashMap<Integer, GuideBuilder> getViewMap() {
      return targets;
    }

    // Each step re-checks dismissed, because any listener call may dismiss this builder. The final
    // dismiss, which does nothing if the builder is already dismissed, runs when the listener's
    // enabled flag was set.
    private void handleEntry(final GuideBuilder layout, final boolean dismissed) {
      if (callback != null) {
        if (HighlightBuilder.this.dismissed == false)
          callback.onItemSelected(HighlightBuilder.this);
        if (HighlightBuilder.this.dismissed == false && layout != null) {
          final View v = layout.targetView;
          if (v != null && HighlightBuilder.this.dismissed == false)
            callback.onBindView(HighlightBuilder.this, v);

          if (HighlightBuilder.this.dismissed == false)
            callback.onPositionChanged(HighlightBuilder.this, layout.layoutId);
        }
      }
      if (dismissed) dismiss();
    }

    @Override
    public void onEntrySelected(final GuideBuilder layout) {
      // Taps before the overlay's delayed onShown are ignored.
      if (ready == false) return;

      final long timeSinceAttach = System.currentTimeMillis() - lastAttachTime;
      final long required = shapeDelay + fadeDuration;
      // Example: with shapeDelay 500 and fadeDuration 500, a tap 800 ms after ready is dropped,
      // while one at 1000 ms passes.
      if (Math.abs(timeSinceAttach) < required) return;

      final boolean enabled;
      if (callback != null) {
        enabled = callback.enabled;
      } else enabled = true;

      // handler is null after dismiss, so taps that arrive later are dropped. Posting defers the
      // callbacks until after the touch handling returns.
      if (handler != null) {
        // The listener's enabled flag, or true when there is no listener, decides whether
        // handleEntry dismisses after the callbacks.
        final boolean dismissed = enabled;
        handler.post(() -> {
          handleEntry(layout, dismissed);
        });
      }
    }
  });
  /**
   * Re-positions a target whose view is attached again.
   */
  private OnAttachStateChangeListener attachListener = new OnAttachStateChangeListener() {
    @Override
    public void onViewAttachedToWindow(View v) {
      GuideBuilder layout = findTarget(v);
      if (layout != null) layoutTarget(layout);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      // A detached view drops both listeners, and its target is flagged visible, which
      // layoutTarget treats as "skip", so its hole is no longer moved.
      v.removeOnAttachStateChangeListener(this);
      v.removeOnLayoutChangeListener(layoutListener);
      GuideBuilder layout = findTarget(v);
      if (layout != null) layout.visible = true;
    }
  };
  /**
   * Waits until a registered view is attached and has a non-zero size. It then marks the target
   * attached, positions it, and calls show so the mask picks it up.
   */
  private View.OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      if (v.isAttachedToWindow() == false) return;
      if (v.getWidth() == 0 || v.getHeight() == 0) return;
      GuideBuilder layout = findTarget(v);
      if (layout == null) return;

      layout.attached = true;
      layoutTarget(layout);
      show(HighlightBuilder.this.firstDelay);
    }
  };
  /**
   * Every mask layout enables positioning and re-positions all targets, since hole coordinates are
   * relative to the mask.
   */
  private View.OnLayoutChangeListener maskLayoutListener = new OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      layoutReady = true;
      refreshAllTargets();
    }
  };


  /**
   * If the window cannot be read, decorView and handler stay null, and show then returns at once.
   */
  public HighlightBuilder(Activity activity) {
    try {
      decorView = (ViewGroup) activity.getWindow().getDecorView();
      handler = new Handler(Looper.getMainLooper());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public HighlightBuilder(Dialog dialog) {
    try {
      decorView = (ViewGroup) dialog.getWindow().getDecorView();
      handler = new Handler(Looper.getMainLooper());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void refreshTarget(Integer id, GuideBuilder layout) {
    layoutTarget(layout);
  }

  /**
   * Targets that are null or flagged visible are skipped, and nothing moves before the mask has
   * been laid out.
   */
  private void layoutTarget(GuideBuilder target) {
    if (target == null || target.visible) return;
    if (layoutReady == false) return;
    final View v = target.targetView;
    // The view's x and y are relative to its parent. ViewUtils.convertPoint maps them into mask
    // coordinates, and the measured size gives the extent of the hole.
    if (v != null && target.attached) {
      Point point = new Point((int) v.getX(), (int) v.getY());
      Point converted = ViewUtils.convertPoint(v, point, maskView);
      target.margins.setBounds(converted.x, converted.y, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    // The anchor is looked up lazily in the content group by the target's layoutId and kept once
    // found.
    if (target.anchorView == null) {
      if (contentGroup != null) {
        View anchor = contentGroup.findViewById(target.layoutId);
        if (anchor != null) target.anchorView = anchor;
      }
    }

    // target.point is the hole's top-left corner expressed in the anchor's coordinates, for
    // placing tips next to the hole.
    if (target.anchorView != null) {
      final View anchor = target.anchorView;
      target.point = ViewUtils.convertPoint(maskView, new Point(target.margins.getBounds().left, target.margins.getBounds().top), anchor);
    }
  }

  private void clearSequenceListener() {
    if (sequenceListener != null) sequenceListener.unbindView(HighlightBuilder.this);
    sequenceListener = null;
  }

  /**
   * Maps a view to its id and then to its target. An unregistered view gives null.
   */
  private GuideBuilder findTarget(View v) {
    Integer i = viewToId.get(v);
    if (i != null) return targets.get(i);
    return null;
  }

  /**
   * API 24 and above use Map.forEach, guarded against any Throwable. Older versions walk the entry
   * set and skip null targets.
   */
  private void refreshAllTargets() {
    if (targets.isEmpty()) return;
    if (Build.VERSION.SDK_INT >= 24) try {
      targets.forEach((id, layout) -> refreshTarget(id, layout));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    else {
      for (Map.Entry<Integer, GuideBuilder> entry : targets.entrySet()) {
        GuideBuilder layout = entry.getValue();
        if (layout != null) layoutTarget(layout);
      }
    }
  }

  public HighlightBuilder setListener(AbstractItemListener callback) {
    this.callback = callback;
    return this;
  }

  /**
   * A view with a zero width or height is not measurable yet, so it gets attach and layout
   * listeners and waits. Otherwise it is marked attached and positioned now, which does nothing
   * until the mask's first layout.
   */
  public void addTarget(GuideBuilder target) {
    if (target == null) return;
    final View v = target.targetView;
    idCounter++;
    targets.put(idCounter, target);
    if (v != null) {
      viewToId.put(v, idCounter);
      if (v.getWidth() == 0 || v.getHeight() == 0) {
        v.addOnAttachStateChangeListener(attachListener);
        v.addOnLayoutChangeListener(layoutListener);
        return;
      } else target.attached = true;
    }
    layoutTarget(target);
  }

  public HighlightBuilder setFinishListener(GuideListener finishListener) {
    this.finishListener = finishListener;
    return this;
  }

  public HighlightBuilder setMaskAlpha(@FloatRange(from = 0.0, to = 1.0) float maskAlpha) {
    this.maskAlpha = maskAlpha;
    return this;
  }

  /**
   * The dismissed flag makes repeat calls do nothing. Clearing the handler cancels the refresh
   * loop and pending delayed shows, and nulling it stops later taps.
   */
  public void dismiss() {
    if (dismissed) return;
    dismissed = true;
    ViewUtils.removeFromParent(maskView);
    ViewUtils.removeFromParent(contentGroup);
    ViewUtils.removeFromParent(rootOverlay);
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    // The sequence listener is unbound on a later frame through the decor view, not inside this
    // call.
    decorView.post(() -> {
      clearSequenceListener();
    });
    callback = null;
    idCounter = 0;
    for (View target : viewToId.keySet()) {
      target.removeOnAttachStateChangeListener(attachListener);
      target.removeOnLayoutChangeListener(layoutListener);
    }
    targets.clear();
    viewToId.clear();
    shownIds.clear();
  }


  /**
   * Each call re-attaches the views with ViewUtils.attachToGroup and reinstalls the draw listener.
   * It returns early when there is no decor view.
   */
  public void show(long firstDelay) {
    if (decorView == null) return;
    if (this.firstDelay <= 0) {
      this.firstDelay = firstDelay;
    }
    final SimpleFrameLayout v;
    // The root overlay is created once. Its attach listener starts the delayed ready and fade-in
    // steps.
    if (rootOverlay == null) {
      rootOverlay = new SimpleFrameLayout(decorView.getContext());
      rootOverlay.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
        private void onShown() {
          ready = true;
          lastAttachTime = System.currentTimeMillis();
        }

        private void onDelayedShow() {
          if (contentGroup != null) {
            // The fade uses at least 10 ms, and this value is also stored back into fadeDuration,
            // which then counts toward the tap delay.
            fadeDuration = Math.max(10, fadeDuration);
            contentGroup.animate().alpha(1).setDuration(fadeDuration).start();
          }
          if (sequenceListener != null)
            if (dismissed == false) sequenceListener.bindView(HighlightBuilder.this, contentGroup);
          // The finish listener is told only if a sequence listener and a finish listener are
          // still set when the delay expires.
          if (delayAfterShow > 0 && handler != null) {
            handler.postDelayed(new Runnable() {
              private void dismissAfterDelay() {
                if (sequenceListener != null && finishListener != null)
                  finishListener.onDismiss(HighlightBuilder.this);
              }

              @Override
              public void run() {
                dismissAfterDelay();
              }
            }, delayAfterShow);
          }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
          long delayed;
          // The delay is the larger of firstDelay and 500 ms. For example, firstDelay 300 waits
          // 500 ms and 1200 waits 1200 ms.
          if (HighlightBuilder.this.firstDelay > 0 && HighlightBuilder.this.firstDelay > 500) {
            delayed = HighlightBuilder.this.firstDelay;
          } else delayed = 500;
          v.postDelayed(new Runnable() {
            @Override
            public void run() {
              onShown();
            }
          }, delayed);
          if (handler != null) {
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                onDelayedShow();
              }
            }, delayed);
          }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          // On detach the listener removes itself and empties the root, so a fresh attach starts
          // clean.
          rootOverlay.removeOnAttachStateChangeListener(this);
          rootOverlay.removeAllViews();
        }
      });
    }
    v = this.rootOverlay;

    if (maskView == null) {
      maskView = new MaskedOverlayView(decorView.getContext());
      maskView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          maskView.setAlpha(0);
          // The mask fades in over half of fadeDuration, with a minimum of 10 ms; the default 500
          // gives 250 ms.
          maskView.animate().alpha(1).setDuration(Math.max(10, (long) (fadeDuration / 2f))).start();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          maskView.clearDrawListener();
          maskView.removeOnAttachStateChangeListener(this);
          maskView.removeOnLayoutChangeListener(maskLayoutListener);
        }
      });
      maskView.addOnLayoutChangeListener(maskLayoutListener);
    }
    ViewUtils.attachToGroup(decorView, v);
    ViewUtils.attachToGroup(v, maskView);
    ViewUtils.attachToGroup(v, contentGroup);

    // The old draw listener is cleared first. With no targets the mask shows without holes, and
    // neither the touch handler nor the refresh loop is started.
    maskView.clearDrawListener();
    maskView.setMaskAlpha(maskAlpha);
    if (targets.isEmpty()) return;
    maskView.setDrawListener(drawListener);
    maskView.postInvalidate();

    // The refresh task is built once per builder, and it keeps re-posting itself with nextDelay.
    if (refreshTask == null) {
      refreshTask = new Runnable() {
        long activeDelay = 100;
        long nextDelay = activeDelay;

        @Override
        public void run() {
          // In active mode it polls every 100 ms and refreshes while refreshes remain. In idle
          // mode it refreshes every idleRefreshMs. Otherwise it does not refresh and keeps its
          // last delay.
          boolean refresh = false;
          try {
            // positions might change after the view is attached
            if (activeRefreshCount > 0) {
              nextDelay = activeDelay;
              refresh = remainingRefreshes > 0;
            } else if (idleRefreshMs > 0) {
              refresh = true;
              nextDelay = idleRefreshMs;
            }
            if (refresh) {
              // Refreshes only while the mask's window is visible and the mask has been laid out.
              if (maskView != null && maskView.getWindowVisibility() == View.VISIBLE && layoutReady) {
                refreshAllTargets();
                maskView.postInvalidate();
                if (remainingRefreshes > 0) {
                  remainingRefreshes--;
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (nextDelay > 0) handler.postDelayed(this, nextDelay);
        }
      };
    }
    // The refresh loop starts 100 ms after show.
    handler.postDelayed(refreshTask, 100);
  }

  public HighlightBuilder setFadeDuration(long fadeDuration) {
    this.fadeDuration = fadeDuration;
    return this;
  }

  public GuideBuilder createTarget(int layoutId) {
    return new GuideBuilder(layoutId, this);
  }

  public HighlightBuilder setShapeDelay(long shapeDelay) {
    this.shapeDelay = shapeDelay;
    return this;
  }

  /**
   * The content starts fully transparent, so that onDelayedShow can fade it in.
   */
  public HighlightBuilder setContentGroup(ViewGroup contentGroup) {
    this.contentGroup = contentGroup;
    if (contentGroup != null) contentGroup.setAlpha(0);
    return this;
  }

  public void reshow() {
    show(firstDelay);
  }

  public HighlightBuilder setSequenceListener(ViewHolderBinder listener) {
    this.sequenceListener = listener;
    return this;
  }

  /**
   * Inflated without a parent, so show can attach it to the overlay. This needs the constructor to
   * have found the decor view.
   */
  public HighlightBuilder setContentLayout(@LayoutRes int contentLayout) {
    final LayoutInflater inflater = LayoutInflater.from(decorView.getContext());
    final ViewGroup content = (ViewGroup) inflater.inflate(contentLayout, null, false);
    return setContentGroup(content);
  }

  public HighlightBuilder setDelayAfterShow(long delayAfterShow) {
    this.delayAfterShow = delayAfterShow;
    return this;
  }
}
