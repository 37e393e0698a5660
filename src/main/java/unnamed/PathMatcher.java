/*
 * Holds a key path as a list of segments and answers, for a given key and depth, whether and how
 * that key matches the segment at that depth. Several checks treat segments equal to decoded
 * marker strings specially. withPathListener and append2 build a new matcher through the copy
 * constructor and leave the receiver unchanged.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PathMatcher {

  public static final PathMatcher ROOT = new PathMatcher(StringDecoder2.decode(""));
  /**
   * This is the list of keys to match
   */
  private final List<String> segments;
  @Nullable
  private ItemEventListener pathListener;

  private PathMatcher(PathMatcher other) {
    // The copy into an ArrayList matters because the varargs constructor stores a fixed-size
    // Arrays.asList view, and append2's add on that view would throw
    // UnsupportedOperationException.
    this.segments = new ArrayList<>(other.segments);
    this.pathListener = other.pathListener;
  }

  public PathMatcher(String... keys) {
    segments = Arrays.asList(keys);
  }

  private boolean isWildcard(String str) {
    return StringDecoder2.decode("").equals(str);
  }

  private boolean endsWithWildcard() {
    // If the matcher was built with no keys, the list is empty and get(size - 1) throws
    // IndexOutOfBoundsException.
    return segments.get(segments.size() - 1).equals(StringDecoder2.decode(""));
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean matches(String key, int depth) {
    if (isWildcard(key)) {
      return true;
    }
    if (depth >= segments.size()) {
      return false;
    }
    return segments.get(depth).equals(key) || segments.get(depth).equals(StringDecoder2.decode("")) || segments.get(depth).equals(StringDecoder2.decode(""));
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ItemEventListener getPathListener() {
    return pathListener;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public PathMatcher withPathListener(ItemEventListener listener) {
    PathMatcher result = new PathMatcher(this);
    result.pathListener = listener;
    return result;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean isTerminal(String content, int depth) {
    if (StringDecoder2.decode("").equals(content)) {
      return true;
    }
    // This returns false only when depth is at or past the last index and that segment is not the
    // marker. For segments [a, b], depth 0 gives true and depth 1 gives false. A depth past the
    // end throws from get.
    return !(depth >= segments.size() - 1 && !segments.get(depth).equals(StringDecoder2.decode("")));
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public int getMatchType(String content, int depth) {
    if (isWildcard(content)) {
      return 0;
    }
    // The result is 0, 1 or 2, and depth must be a valid index, because segments.get(depth) runs
    // before any bounds check.
    if (!segments.get(depth).equals(StringDecoder2.decode(""))) {
      return 1;
    }
    if (depth == segments.size() - 1) {
      return 0;
    }
    if (segments.get(depth + 1).equals(content)) {
      return 2;
    }
    return 0;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean matchesAtDepth(String content, int depth) {
    if (depth >= segments.size()) {
      return false;
    }
    boolean isLastDepth = depth == segments.size() - 1;
    String patternSegment = segments.get(depth);
    boolean matches = patternSegment.equals(content) || patternSegment.equals(StringDecoder2.decode(""));
    if (!patternSegment.equals(StringDecoder2.decode(""))) {
      // For segments [a, b] where b is not a marker, content b at depth 1 returns true. Content a
      // at depth 0 returns false, because depth 0 is neither the last depth nor followed by a
      // trailing marker.
      return (isLastDepth || (depth == segments.size() - 2 && endsWithWildcard())) && matches;
    }
    boolean isNextVisibleDepth = !isLastDepth && segments.get(depth + 1)
        .equals(content);
    if (isNextVisibleDepth) {
      return depth == segments.size() - 2 || (depth == segments.size() - 3 && endsWithWildcard());
    }
    if (isLastDepth) {
      return true;
    }
    if ((depth + 1) < segments.size() - 1) {
      return false;
    }
    return segments.get(depth + 1).equals(content);
  }

  @Override
  public String toString() {
    return StringDecoder2.decode("")
        + segments + StringDecoder2.decode("")
        + (pathListener != null) + '}';
  }

  @CheckResult
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public PathMatcher append2(String key) {
    PathMatcher newPathMatcher = new PathMatcher(this);
    newPathMatcher.segments.add(key);
    return newPathMatcher;
  }
}
