/*
 * Holds a read-only map from header name to a list of labelled values and, when first asked,
 * flattens it into a name-to-string map in which each name's non-empty labels are joined by
 * commas. The flattened map is built once under a lock and reused after that, while equality and
 * hash code follow the source map. Builder starts from a default map that holds one header only
 * when a sanitized system property is non-empty, and build wraps whatever map it holds.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements RequestHeaders {
  private final Map<String, List<Labeled2>> headers;
  /**
   * Volatile, so a thread that sees it non-null in getHeaders without the lock also sees the fully
   * built map.
   */
  private volatile Map<String, String> cachedHeaders;

  LazyHeaders(Map<String, List<Labeled2>> headers) {
    this.headers = Collections.unmodifiableMap(headers);
  }

  private Map<String, String> buildHeaders() {
    Map<String, String> result = new HashMap<>();

    for (Map.Entry<String, List<Labeled2>> entry : headers.entrySet()) {
      String value = joinValues(entry.getValue());
      // A name whose labels are all empty is left out of the result entirely.
      if (!TextUtils.isEmpty(value)) {
        result.put(entry.getKey(), value);
      }
    }
    return result;
  }

  @NonNull
  private String joinValues(@NonNull List<Labeled2> values) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0, size = values.size(); i < size; i++) {
      String value = values.get(i).getLabel();
      if (TextUtils.isEmpty(value)) {
        continue;
      }
      sb.append(value);
      // Trace for labels "a", "", "b": i = 0 appends "a,", i = 1 is skipped, and i = 2 appends "b"
      // with no comma as the last index, giving "a,b".
      if (i != values.size() - 1) {
        sb.append(',');
      }
    }
    return sb.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LazyHeaders) {
      LazyHeaders other = (LazyHeaders) o;
      return headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public String toString() {
    return StringDecoder2.decode("") + headers + '}';
  }

  @Override
  public Map<String, String> getHeaders() {
    // The check without the lock keeps calls after the first lock-free; the check inside stops two
    // threads that both saw null from each building the map.
    if (cachedHeaders == null) {
      synchronized (this) {
        if (cachedHeaders == null) {
          cachedHeaders = Collections.unmodifiableMap(buildHeaders());
        }
      }
    }
    return cachedHeaders;
  }

  static final class StringHeaderValue implements Labeled2 {
    @NonNull
    private final String value;

    StringHeaderValue(@NonNull String value) {
      this.value = value;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof StringHeaderValue) {
        StringHeaderValue other = (StringHeaderValue) o;
        return value.equals(other.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return StringDecoder2.decode("") + value + "'}";
    }

    @Override
    public String getLabel() {
      return value;
    }
  }

  public static final class Builder {
    private static final String DEFAULT_HEADER_KEY =StringDecoder2.decode("");
    /**
     * Declared above the static block, so the block sees it already set.
     */
    private static final String DEFAULT_HEADER_VALUE = getSanitizedSystemProperty();
    private static final Map<String, List<Labeled2>> DEFAULT_HEADERS;

    static {
      Map<String, List<Labeled2>> temp = new HashMap<>(2);
      // A null or empty property adds nothing, leaving DEFAULT_HEADERS empty.
      if (!TextUtils.isEmpty(DEFAULT_HEADER_VALUE)) {
        temp.put(DEFAULT_HEADER_KEY, Collections.<Labeled2>singletonList(
            new StringHeaderValue(DEFAULT_HEADER_VALUE)));
      }
      DEFAULT_HEADERS = Collections.unmodifiableMap(temp);
    }

    /** Reads a system property and replaces control and non-ASCII characters with '?'. */
    @VisibleForTesting
    static String getSanitizedSystemProperty() {
      String property = System.getProperty(StringDecoder2.decode(""));
      if (TextUtils.isEmpty(property)) {
        return property;
      }

      // Control characters other than tab, and characters from 0x7f up, become '?'.
      int length = property.length();
      StringBuilder sb = new StringBuilder(property.length());
      for (int i = 0; i < length; i++) {
        char c = property.charAt(i);
        sb.append(c <= 0x1f && c != 0x9 || c >= 0x7f ? '?' : c);
      }
      return sb.toString();
    }

    public LazyHeaders build() {
      copyOnWrite = true;
      // The constructor wraps this map in an unmodifiable view instead of copying it, so the built
      // object shares the builder's map.
      return new LazyHeaders(headers);
    }

    /**
     * Starts as the shared, read-only default map.
     */
    private Map<String, List<Labeled2>> headers = DEFAULT_HEADERS;
    private boolean copyOnWrite = true;
    private boolean defaultsEnabled = true;
  }
}
