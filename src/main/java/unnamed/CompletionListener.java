package unnamed;

/** A resource that gets ready for use (e.g. uploads its bitmap) once its load completes. */
public interface CompletionListener {
    void onComplete();
}
