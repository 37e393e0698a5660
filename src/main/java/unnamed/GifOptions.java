package unnamed;

/** Options of the GIF decoders. */
public final class GifOptions {
  /** When true, GIFs are not decoded as animations (the decoders leave them to the still-image ones). */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

  /** The bitmap format GIF frames are decoded in. */
  public static final Option<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          com.bumptech.glide.load.DecodeFormat.DEFAULT);

  private GifOptions() {
  }
}
