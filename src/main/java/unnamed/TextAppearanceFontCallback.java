package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/** Told when the font of a text appearance ({@link TextAppearance}) has been loaded, or could not be. */
public abstract class TextAppearanceFontCallback {
  /** The font is ready; {@code isFallback} when it is only the stand-in used until then. */
  public abstract void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback);

  /** The font could not be loaded, for the given reason. */
  public abstract void onFontRetrievalFailed(int reason);
}
