/*
 * Holds a TextPaint styled by a TextAppearance, caches the width of text measured with it, and
 * tells a DrawStateCallback to redraw when the font changes. setFontFamily applies the
 * appearance's measure state and then its draw state, copying the callback's drawable state into
 * the paint in between, and marks the width stale. The shared fontCallback marks the width stale
 * again when an asynchronously loaded font arrives or fails. getTextWidth remeasures only while
 * the stale flag is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextFontHelper {
  @NonNull private final TextPaint textPaint;
  @Nullable private TextAppearance fontFamily;
  /**
   * Held weakly so the helper never keeps its owner alive; every use checks get() for null.
   */
  @Nullable private WeakReference<DrawStateCallback> callbackRef;

  private float cachedTextWidth;
  /**
   * True until the first measurement, and set again whenever the font or appearance changes.
   */
  private boolean needsMeasure = true;

  @NonNull
  private final TextAppearanceFontCallback fontCallback =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
          // A fallback typeface triggers no remeasure or redraw; only the real font does.
          if (isFallback) return;
          needsMeasure = true;
          DrawStateCallback callback = callbackRef.get();
          if (callback != null) {
            callback.invalidate();
          }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
          needsMeasure = true;
          DrawStateCallback callback = callbackRef.get();
          if (callback != null) {
            callback.invalidate();
          }
        }
      };

  public TextFontHelper(@Nullable DrawStateCallback callback) {
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // Starts as an empty reference so callbackRef.get() works even before setCallback runs.
    callbackRef = new WeakReference<>(null);
    setCallback(callback);
  }

  public void loadFont(Context context) {
    fontFamily.updateDrawState(context, textPaint, fontCallback);
  }

  @NonNull
  public TextPaint getTextPaint() {
    return textPaint;
  }

  public void setFontFamily(@Nullable TextAppearance font, Context context) {
    // Passing the same instance again does nothing. Passing null clears the font but still
    // invalidates the callback.
    if (fontFamily != font) {
      fontFamily = font;
      if (font != null) {
        font.updateMeasureState(context, textPaint, fontCallback);
        DrawStateCallback callback = callbackRef.get();
        if (callback != null) {
          // The drawable state is copied before updateDrawState so that call sees the callback's
          // current state.
          textPaint.drawableState = callback.getState();
        }
        font.updateDrawState(context, textPaint, fontCallback);
        needsMeasure = true;
      }

      DrawStateCallback callback = callbackRef.get();
      if (callback != null) {
        callback.invalidate();
        callback.onStateChange(callback.getState());
      }
    }
  }

  public float getTextWidth(String text) {
    // While the width is not stale, the cached value is returned for any text. A caller measuring
    // a different string must call setNeedsMeasure(true) first. For example, after measuring "12",
    // asking for "123" returns the width of "12".
    if (!needsMeasure) return cachedTextWidth;

    cachedTextWidth = measureText(text);
    needsMeasure = false;
    return cachedTextWidth;
  }

  private float measureText(@Nullable CharSequence text) {
    // Null text measures as 0.
    return text != null ? textPaint.measureText(text, 0, text.length()) : 0f;
  }

  public void setNeedsMeasure(boolean needsMeasure) {
    this.needsMeasure = needsMeasure;
  }

  @Nullable
  public TextAppearance getFontFamily() {
    return fontFamily;
  }

  public void setCallback(@Nullable DrawStateCallback callback) {
    callbackRef = new WeakReference<>(callback);
  }

  /**
   * Supplies the drawable state copied into the paint and receives redraw and state-change calls.
   */
  public interface DrawStateCallback {
    @NonNull
    int[] getState();

    boolean onStateChange(int[] state);

    void invalidate();
  }
}
