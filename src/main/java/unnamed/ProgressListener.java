package unnamed;

public interface ProgressListener {
  /**
   * Called when the progress changes.
   *
   * @param progress the current progress
   */
  void onProgress(float progress);
}
