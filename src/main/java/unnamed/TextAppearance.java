package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/** A text appearance style: its size, colour, style and font, read once and applied to text paints. */
public class TextAppearance {
  // Sorted by id, as obtainStyledAttributes needs them.
  private static final int[] ATTRS = {
      android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
      android.R.attr.textColor, android.R.attr.fontFamily};

  private final float textSize;
  private final int typeface;
  private final int textStyle;
  @Nullable private final ColorStateList textColor;
  @Nullable private final String fontFamily;
  @Nullable private Typeface font;

  public TextAppearance(@NonNull Context context, @StyleRes int id) {
    TypedArray a = context.obtainStyledAttributes(id, ATTRS);
    textSize = a.getDimension(0, 0f);
    typeface = a.getInt(1, 0);
    textStyle = a.getInt(2, Typeface.NORMAL);
    textColor = a.getColorStateList(3);
    fontFamily = a.getString(4);
    a.recycle();
  }

  private Typeface getFont() {
    if (font == null) {
      Typeface base;
      if (fontFamily != null) {
        base = Typeface.create(fontFamily, textStyle);
      } else if (typeface == 2) {
        base = Typeface.SERIF;
      } else if (typeface == 3) {
        base = Typeface.MONOSPACE;
      } else {
        base = Typeface.DEFAULT;
      }
      font = Typeface.create(base, textStyle);
    }
    return font;
  }

  /** Applies size, colour and font to {@code textPaint} (for drawing) and tells {@code callback} the font. */
  public void updateDrawState(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull TextAppearanceFontCallback callback) {
    updateMeasureState(context, textPaint, callback);
    textPaint.setColor(textColor != null
        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
        : textPaint.getColor());
  }

  /** Applies size and font to {@code textPaint} (for measuring) and tells {@code callback} the font. */
  public void updateMeasureState(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull TextAppearanceFontCallback callback) {
    Typeface typeface = getFont();
    textPaint.setTypeface(typeface);
    int fake = textStyle & ~typeface.getStyle();
    textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
    if (textSize > 0f) {
      textPaint.setTextSize(textSize);
    }
    callback.onFontRetrieved(typeface, false);
  }
}
