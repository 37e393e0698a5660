/*
 * Runnable that, each time it runs, asks the given tracker's dispatcher to request data.
 */
package unnamed;

public final class FlushRunnable implements Runnable {

  final ViewImpressionTracker tracker;

  public FlushRunnable(ViewImpressionTracker viewImpressionTracker) {
    tracker = viewImpressionTracker;
  }

  @Override
  public final void run() {
    tracker.dispatcher.requestData();
  }

}
