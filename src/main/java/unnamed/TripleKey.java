/*
 * Immutable holder of three strings, each passed to a not-null check in the constructor. A shared
 * default value can be read statically or through the COMPANION instance.
 */
package unnamed;

public final class TripleKey {

  public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
  private static final String DEFAULT_VALUE = Strings2.decode("");
  private final String first;
  private final String second;
  private final String third;

  public TripleKey(String first, String second, String third) {
    super();
    // All three arguments are checked before any field is assigned.
    Preconditions2.checkNotNullParameter(first, Strings2.decode(""));
    Preconditions2.checkNotNullParameter(second, Strings2.decode(""));
    Preconditions2.checkNotNullParameter(third, Strings2.decode(""));
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public static final String defaultValue() {
    return DEFAULT_VALUE;
  }

  public final String getSecond() {
    return this.second;
  }

  public final String getFirst() {
    return this.first;
  }

  public final String getThird() {
    return this.third;
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private one so that
     * COMPANION can be built.
     */
    public Companion(DefaultConstructorMarker defaultArgsMarker) {
      this();
    }

    /**
     * Returns the same static value as TripleKey.defaultValue().
     */
    public final String getDefaultValue() {
      return TripleKey.defaultValue();
    }
  }
}
