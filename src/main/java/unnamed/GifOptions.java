package unnamed;

/** Options of the GIF decoders. */
public final class GifOptions {
  /** When true, GIFs are not decoded as animations (the decoders leave them to the still-image ones). */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

  private GifOptions() {
  }
}
