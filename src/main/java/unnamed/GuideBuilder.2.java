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
public class GuideBuilder {
  private long firstDelay;
  private ViewGroup decorView;
  private MaskedOverlayView maskView;
  private SimpleFrameLayout rootOverlay;
  private ViewGroup contentGroup; // custom tips
  private boolean ready;
  private Handler handler;

  private long delayAfterShow = -1;
  private long shapeDelay = 500;
  private long fadeDuration = 500;
  private GuideListener finishListener;
  private BackPressedCallback callback;
  private long lastAttachTime = -1;
  private GuideBinder sequenceListener;

  private int idCounter = 0;
  private HashMap<Integer, GuideTarget> targets = new HashMap<>();
  private HashMap<View, Integer> viewToId = new HashMap<>();
  private Set<Integer> shownIds = new HashSet<>();
  private float maskAlpha = 0.75f;
  private Runnable refreshTask = null;
  private boolean layoutReady;
  private long idleRefreshMs = -1;
  private int activeRefreshCount = 0;
  private int remainingRefreshes = 0;
  private boolean dismissed;

  private MaskedOverlayView.DrawListener drawListener = new TouchDragHandler(new TouchDragHandler.DragCallback() {
    @Override
    public HashMap<Integer, GuideTarget> getViewMap() {
      return targets;
    }

    private void handleEntry(final GuideTarget layout, final boolean dismissed) {
      if (callback != null) {
        if (GuideBuilder.this.dismissed == false)
          callback.onItemSelected(GuideBuilder.this);
        if (GuideBuilder.this.dismissed == false && layout != null) {
          final View v = layout.targetView;
          if (v != null && GuideBuilder.this.dismissed == false)
            callback.onBindView(GuideBuilder.this, v);

          if (GuideBuilder.this.dismissed == false)
            callback.onPositionChanged(GuideBuilder.this, layout.layoutId);
        }
      }
      if (dismissed) dismiss();
    }

    @Override
    public void onEntrySelected(final GuideTarget layout) {
      if (ready == false) return;

      final long timeSinceAttach = System.currentTimeMillis() - lastAttachTime;
      final long required = shapeDelay + fadeDuration;
      if (Math.abs(timeSinceAttach) < required) return;

      final boolean enabled;
      if (callback != null) {
        enabled = callback.enabled;
      } else enabled = true;

      if (handler != null) {
        final boolean dismissed = enabled;
        handler.post(() -> {
          handleEntry(layout, dismissed);
        });
      }
    }
  });
  private OnAttachStateChangeListener attachListener = new OnAttachStateChangeListener() {
    @Override
    public void onViewAttachedToWindow(View v) {
      GuideTarget layout = findTarget(v);
      if (layout != null) layoutTarget(layout);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      v.removeOnAttachStateChangeListener(this);
      v.removeOnLayoutChangeListener(layoutListener);
      GuideTarget layout = findTarget(v);
      if (layout != null) layout.visible = true;
    }
  };
  private View.OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      if (v.isAttachedToWindow() == false) return;
      if (v.getWidth() == 0 || v.getHeight() == 0) return;
      GuideTarget layout = findTarget(v);
      if (layout == null) return;

      layout.attached = true;
      layoutTarget(layout);
      show(GuideBuilder.this.firstDelay);
    }
  };
  private View.OnLayoutChangeListener maskLayoutListener = new OnLayoutChangeListener() {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      layoutReady = true;
      refreshAllTargets();
    }
  };


  public GuideBuilder(Activity activity) {
    try {
      decorView = (ViewGroup) activity.getWindow().getDecorView();
      handler = new Handler(Looper.getMainLooper());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public GuideBuilder(Dialog dialog) {
    try {
      decorView = (ViewGroup) dialog.getWindow().getDecorView();
      handler = new Handler(Looper.getMainLooper());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void refreshTarget(Integer id, GuideTarget layout) {
    layoutTarget(layout);
  }

  private void layoutTarget(GuideTarget target) {
    if (target == null || target.visible) return;
    if (layoutReady == false) return;
    final View v = target.targetView;
    if (v != null && target.attached) {
      Point point = new Point((int) v.getX(), (int) v.getY());
      Point converted = ViewUtils.convertPoint(v, point, maskView);
      target.margins.set(converted.x, converted.y, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    if (target.anchorView == null) {
      if (contentGroup != null) {
        View anchor = contentGroup.findViewById(target.layoutId);
        if (anchor != null) target.anchorView = anchor;
      }
    }

    if (target.anchorView != null) {
      final View anchor = target.anchorView;
      target.point = ViewUtils.convertPoint(maskView, new Point(target.margins.get().left, target.margins.get().top), anchor);
    }
  }

  private void clearSequenceListener() {
    if (sequenceListener != null) sequenceListener.onItemSelected(GuideBuilder.this);
    sequenceListener = null;
  }

  private GuideTarget findTarget(View v) {
    Integer i = viewToId.get(v);
    if (i != null) return targets.get(i);
    return null;
  }

  private void refreshAllTargets() {
    if (targets.isEmpty()) return;
    if (Build.VERSION.SDK_INT >= 24) try {
      targets.forEach((id, layout) -> refreshTarget(id, layout));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    else {
      for (Map.Entry<Integer, GuideTarget> entry : targets.entrySet()) {
        GuideTarget layout = entry.getValue();
        if (layout != null) layoutTarget(layout);
      }
    }
  }

  public GuideBuilder setListener(BackPressedCallback callback) {
    this.callback = callback;
    return this;
  }

  public void addTarget(GuideTarget target) {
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

  public GuideBuilder setFinishListener(GuideListener finishListener) {
    this.finishListener = finishListener;
    return this;
  }

  public GuideBuilder setMaskAlpha(@FloatRange(from = 0.0, to = 1.0) float maskAlpha) {
    this.maskAlpha = maskAlpha;
    return this;
  }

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
    decorView.post(() -> {
      clearSequenceListener();
    });
    callback = null;
    idCounter = 0;
    targets.clear();
    viewToId.clear();
    shownIds.clear();
  }


  public void show(long firstDelay) {
    if (decorView == null) return;
    if (this.firstDelay <= 0) {
      this.firstDelay = firstDelay;
    }
    final SimpleFrameLayout v;
    if (rootOverlay == null) {
      rootOverlay = new SimpleFrameLayout(decorView.getContext());
      rootOverlay.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
        private void onShown() {
          ready = true;
          lastAttachTime = System.currentTimeMillis();
        }

        private void onDelayedShow() {
          if (contentGroup != null) {
            fadeDuration = Math.max(10, fadeDuration);
            contentGroup.animate().alpha(1).setDuration(fadeDuration).start();
          }
          if (sequenceListener != null)
            if (dismissed == false) sequenceListener.onBindView(GuideBuilder.this, contentGroup);
          if (delayAfterShow > 0 && handler != null) {
            handler.postDelayed(new Runnable() {
              private void dismissAfterDelay() {
                if (sequenceListener != null && finishListener != null)
                  finishListener.onDismiss(GuideBuilder.this);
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
          if (GuideBuilder.this.firstDelay > 0 && GuideBuilder.this.firstDelay > 500) {
            delayed = GuideBuilder.this.firstDelay;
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

    maskView.clearDrawListener();
    maskView.setMaskAlpha(maskAlpha);
    if (targets.isEmpty()) return;
    maskView.setDrawListener(drawListener);
    maskView.postInvalidate();

    if (refreshTask == null) {
      refreshTask = new Runnable() {
        long activeDelay = 100;
        long nextDelay = activeDelay;

        @Override
        public void run() {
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
    handler.postDelayed(refreshTask, 100);
  }

  public GuideBuilder setFadeDuration(long fadeDuration) {
    this.fadeDuration = fadeDuration;
    return this;
  }

  public GuideTarget createTarget(int layoutId) {
    return new GuideTarget(layoutId, this);
  }

  public GuideBuilder setShapeDelay(long shapeDelay) {
    this.shapeDelay = shapeDelay;
    return this;
  }

  public GuideBuilder setContentGroup(ViewGroup contentGroup) {
    this.contentGroup = contentGroup;
    if (contentGroup != null) contentGroup.setAlpha(0);
    return this;
  }

  public void reshow() {
    show(firstDelay);
  }

  public GuideBuilder setSequenceListener(GuideBinder listener) {
    this.sequenceListener = listener;
    return this;
  }

  public GuideBuilder setContentLayout(@LayoutRes int contentLayout) {
    final LayoutInflater inflater = LayoutInflater.from(decorView.getContext());
    final ViewGroup content = (ViewGroup) inflater.inflate(contentLayout, null, false);
    return setContentGroup(content);
  }

  public GuideBuilder setDelayAfterShow(long delayAfterShow) {
    this.delayAfterShow = delayAfterShow;
    return this;
  }
}
