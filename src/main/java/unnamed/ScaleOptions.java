/*
 * Immutable value holding a scale, a sample size, and dither and antialias flags. equals and
 * hashCode compare all four fields, so two instances with the same settings are equal and hash
 * alike. The masked constructor lets callers take a default for any field.
 */
package unnamed;

public final class ScaleOptions {
  private final double scale;
  private final int sampleSize;
  private final boolean dither;
  private final boolean antialias;

  public ScaleOptions() {
    // Mask 15 sets all four bits, so this form gives scale 1.0, sample size 0 and both flags
    // false. The 0.0 and 0 passed in are ignored.
    this(0.0, 0, false, false, 15, null);
  }

  public ScaleOptions(double scale, int sampleSize, boolean dither, boolean antialias) {
    this.scale = scale;
    this.sampleSize = sampleSize;
    this.dither = dither;
    this.antialias = antialias;
  }

  // Each set bit in mask selects the default value for the matching argument.
  public ScaleOptions(double scale, int sampleSize, boolean dither, boolean antialias, int i, DefaultsMarker defaultsMarker) {
    // Example: i = 5 sets bits 1 and 4, so scale becomes 1.0 and dither false, while the given
    // sampleSize and antialias are kept. defaultsMarker is never read.
    this((i & 1) != 0 ? 1.0d : scale, (i & 2) != 0 ? 0 : sampleSize, (i & 4) != 0 ? false : dither, (i & 8) != 0 ? false : antialias);
  }

  public final boolean isAntialias() {
    return antialias;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof ScaleOptions))
      return false;
    ScaleOptions other = (ScaleOptions) object;
    if (!Intrinsics.areEqual(this.scale, other.scale))
      return false;
    if (this.sampleSize != other.sampleSize)
      return false;
    if (this.dither != other.dither)
      return false;
    if (this.antialias != other.antialias)
      return false;
    return true;
  }

  public final boolean isDither() {
    return dither;
  }

  @Override
  public int hashCode() {
    // Mixes the same four fields that equals compares, using the multiply-by-31 scheme, so equal
    // objects get equal hashes.
    int result = Double.hashCode(scale);
    result = result * 31 + sampleSize;
    result = result * 31 + (dither ? 1 : 0);
    result = result * 31 + (antialias ? 1 : 0);
    return result;
  }

  public final double getScale() {
    return scale;
  }

  @Override
  public String toString() {
      // Writes a decoded label before each field and closes with ')'.
      final StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(StringDecoder2.decode(""));
      stringBuilder.append(scale);
      stringBuilder.append(StringDecoder2.decode(""));
      stringBuilder.append(sampleSize);
      stringBuilder.append(StringDecoder2.decode(""));
      stringBuilder.append(dither);
      stringBuilder.append(StringDecoder2.decode(""));
      stringBuilder.append(antialias);
      stringBuilder.append(')');
      return stringBuilder.toString();
  }

  public final int getSampleSize() {
    return sampleSize;
  }
}
