/*
 * Sends analytics events through the tracker from ActivityRegistry. Each report method builds an
 * event for a topic, fills its fields under key names decoded once at class load, and enqueues it.
 * reportPlayback and reportTiming get their event through newEvent, while reportEvent and
 * reportError ask the tracker directly. setBatchSize goes to the same tracker, and the two
 * createRequest methods only hand back builders.
 */
package unnamed;

import android.text.TextUtils;

public class EventReporter {
  /**
   * Every topic and key below is fixed when the class loads, and every event built here depends on
   * them.
   */
  private static final String eventPrefix = StringDecoder.decode(Strings2.load(""));
  private static final String pathEvents = StringDecoder.decode(Strings2.load(""));
  private static final String pathMeta = StringDecoder.decode(Strings2.load(""));
  private static final String pathPlayback = StringDecoder.decode(Strings2.load(""));
  private static final String keySource = StringDecoder.decode(Strings2.load(""));
  private static final String keyName = StringDecoder.decode(Strings2.load(""));
  private static final String keyDetail = StringDecoder.decode(Strings2.load(""));
  private static final String keyExtra = StringDecoder.decode(Strings2.load(""));
  private static final String keyQuality = StringDecoder.decode(Strings2.load(""));
  private static final String keyFlag = StringDecoder.decode(Strings2.load(""));
  private static final String keyMessage = StringDecoder.decode(Strings2.load(""));
  private static final String keyPosition = StringDecoder.decode(Strings2.load(""));
  private static final String keyTitle = StringDecoder.decode(Strings2.load(""));
  private static final String keyDuration = StringDecoder.decode(Strings2.load(""));
  private static final String keyTarget = StringDecoder.decode(Strings2.load(""));

  /**
   * Booleans are stored as 1 for true and 2 for false, never 0. For example, primaryQuality=false
   * and hasDuration=true give quality 2 and flag 1.
   */
  public static void reportPlayback(final String content, final String filename, final String targetUrl, final boolean primaryQuality, final boolean hasDuration, final long durationMs) {
    schemaVersion();
    final EventBuilder builder = newEvent(EventReporter.pathPlayback);
    builder.putString(EventReporter.keyName, content);
    builder.putNumber(EventReporter.keyQuality, primaryQuality ? 1 : 2);
    builder.putNumber(EventReporter.keyFlag, hasDuration ? 1 : 2);
    builder.putString(EventReporter.keyTitle, filename);
    builder.putString(EventReporter.keyTarget, targetUrl);
    builder.putNumber(EventReporter.keyDuration, durationMs);
    builder.enqueue();
  }

  /**
   * Delegates to RequestFactoryKt; the returned builder is not enqueued here, so the caller must
   * do that.
   */
  public static EventBuilder createRequest(final String name) {
    return RequestFactoryKt.createRequest(name);
  }

  public static EventBuilder createRequestForUrl(final String url) {
    return RequestFactoryKt.createRequestForUrl(url);
  }

  public static void reportEvent(final String event, final String details) {
    schemaVersion();
    final EventBuilder builder = ActivityRegistry.getTracker().createEvent(EventReporter.pathMeta);
    builder.putString(EventReporter.keyName, event);
    builder.putString(EventReporter.keyDetail, details);
    builder.enqueue();
  }

  /**
   * metric goes under keySource, source under keyName and functionName under keyPosition, so
   * callers must pass the arguments in this order.
   */
  public static void reportTiming(final String metric, final String source, final String functionName, final long durationMs) {
    schemaVersion();
    final EventBuilder builder = newEvent(EventReporter.pathEvents);
    builder.putString(EventReporter.keySource, metric);
    builder.putString(EventReporter.keyPosition, functionName);
    builder.putString(EventReporter.keyName, source);
    builder.putNumber(EventReporter.keyDuration, durationMs);
    builder.enqueue();
  }

  /**
   * The extra field is added only when detail is non-empty; TextUtils.isEmpty also counts null as
   * empty, so a null detail is simply left out.
   */
  public static void reportError(final String event, final String reason, final String detail) {
    schemaVersion();
    final EventBuilder builder = ActivityRegistry.getTracker().createEvent(EventReporter.eventPrefix);
    builder.putString(EventReporter.keyName, event);
    builder.putString(EventReporter.keyMessage, reason);
    if (TextUtils.isEmpty(detail) == false) builder.putString(EventReporter.keyExtra, detail);
    builder.enqueue();
  }

  /**
   * The size reaches the tracker unchecked, so zero or negative values are passed on as they are.
   */
  public static void setBatchSize(final int sizeInt) {
    schemaVersion();
    ActivityRegistry.getTracker().setBatchSize(sizeInt);
  }

  /**
   * Creates the event but does not enqueue it; the caller sets fields first and then enqueues it.
   */
  private static EventBuilder newEvent(final String topic) {
    schemaVersion();
    return ActivityRegistry.getTracker().createEvent(topic);
  }

  private static int schemaVersion() {
    return 1;
  }
}
