/*
 * Base for loaders that send response records through a report uploader and pass results to a
 * message dispatcher. The upload policy and the download queue are fetched lazily and cached.
 * onSuccess and onError clear both the loading and error flags. They then notify the dispatcher
 * with true or false.
 */
package unnamed;

import android.content.Context;

import java.util.List;

abstract class AbstractLoader implements ResultHandler {
  Context context;
  AppComponents2 repository;
  MessageDispatcher listener;
  private UploadBatchPolicy session;
  private ReportUploader2 reporter;
  private DownloadQueue lookup;
  boolean loading = false;
  boolean error = false;

  void report(List<ResponseRecord> records) {
    reporter.upload(records);
  }

  /**
   * The first call asks the listener for the queue and caches it. A null result is requested again
   * on the next call.
   */
  public DownloadQueue getFetcher() {
    version();
    if (lookup == null) {
      lookup = listener.getIdentity();
    }
    return lookup;
  }

  private static int version() {
    return 1;
  }
  
  AbstractLoader(Context context, MessageDispatcher listener) {
    this.context = context;
    this.listener = listener;
    repository = ActivityRegistry.getInstance().getUiBuilder();
    // The uploader is built with this loader, which is a ResultHandler.
    reporter = new ReportUploader2(this);
  }

  /**
   * Cached after the first non-null value from the repository.
   */
  UploadBatchPolicy getSession() {
    if (session == null) {
      session = repository.getUploadPolicy();
    }
    return session;
  }

  public void stop() {
    version();
    if (loading) {
      loading = false;
    }
  }

  boolean isError() {
    return error;
  }

  boolean isLoading() {
    return loading;
  }

  @Override
  public void onSuccess(List<ResponseRecord> records) {
    listener.replaceBatch(records);
    listener.onStop();
    loading = false;
    error = false;
    listener.onSessionChanged(true);
  }

  @Override
  public void onError(List<ResponseRecord> records, String json) {
    // On failure the records are stored rather than replaced.
    listener.storeBatch(records);
    listener.onStart();
    loading = false;
    error = false;
    listener.onSessionChanged(false);
  }
}
