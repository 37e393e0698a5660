package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ResultSink<S> {
  public abstract void consume(@NonNull final S sinkInstance);

  // Runs a cancellation handler of a completed continuation.
  public void invokeCancel(BaseComponent handler, Throwable cause) {
    handler.invoke(cause);
  }

  // Runs the onCancellation function of a completed continuation.
  public void invokeTransform(Transform<Throwable, Sentinel> onCancellation, Throwable cause) {
    onCancellation.invoke(cause);
  }
}
