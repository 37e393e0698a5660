package unnamed;

/**
 * How a decoded image or video frame is scaled to the size asked for: the factor that maps the
 * source size onto the requested one.
 */
public abstract class ScaleStrategy {
  /** Scales so that the whole source fits inside the requested size. */
  public static final ScaleStrategy FIT_CENTER = new ScaleStrategy() {
    @Override
    public float getScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
    }
  };

  /** Scales so that the source covers the whole requested size. */
  public static final ScaleStrategy CENTER_OUTSIDE = new ScaleStrategy() {
    @Override
    public float getScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
    }
  };

  /** Keeps the source size. */
  public static final ScaleStrategy NONE = new ScaleStrategy() {
    @Override
    public float getScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return 1f;
    }
  };

  public static final ScaleStrategy DEFAULT = CENTER_OUTSIDE;

  public static final Option<ScaleStrategy> OPTION =
      Option.of("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

  public abstract float getScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
