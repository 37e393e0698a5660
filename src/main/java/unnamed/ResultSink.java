package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ResultSink<S> {
  public abstract void consume(@NonNull final S sinkInstance);
}
