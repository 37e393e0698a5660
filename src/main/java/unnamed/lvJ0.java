package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/** Told when the font of a text appearance ({@link R7Fp2_80}) has been loaded, or could not be. */
public abstract class lvJ0 {
  /** The font is ready; {@code isFallback} when it is only the stand-in used until then. */
  public abstract void kC_6N43(@NonNull Typeface typeface, boolean isFallback);

  /** The font could not be loaded, for the given reason. */
  public abstract void v1uBHa_y(int reason);
}
