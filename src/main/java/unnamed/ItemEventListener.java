/*
 * Library-only callbacks for inserting PathMatcher children and setting a value with an optional
 * KeyframeValueCallback.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ItemEventListener {
  void insertChild(PathMatcher listener, int listenerIndex, List<PathMatcher> context, PathMatcher expandedContext);

  <T> void setValue(T value, @Nullable KeyframeValueCallback<T> callback);
}
