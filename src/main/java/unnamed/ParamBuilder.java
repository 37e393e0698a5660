/*
 * A self-typed base for event builders. It collects key-value params in a KeyValueStore seeded
 * with the event name and type. shouldSend decides from debug mode and two sampling rates whether
 * an event is kept. Each setter returns this cast to E, so calls chain on the subclass type. send
 * registers the builder with the registry's listeners, and the params leave the builder through
 * getParams or toJson.
 */
package unnamed;

import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class ParamBuilder<E extends ParamBuilder> {
  /**
   * Flag 64 is Pattern.UNICODE_CASE.
   */
  private static final Pattern NAME_PATTERN =
          Pattern.compile(StringDecoder.decode(StringDecoder2.decode("")), 64);

  /**
   * Shared by every builder for random sampling.
   */
  private static Random random = new Random();
  public static final String KEY_EVENT_TYPE =
          StringDecoder.decode(StringDecoder2.decode(""));
  public static final String KEY_VALUE = StringDecoder.decode(StringDecoder2.decode(""));

  int eventType;
  String eventName;
  private KeyValueStore params;
  private boolean debugFlag;

  private boolean enabled;
  /**
   * Both rates start at 0, and a rate of 0 turns that form of sampling off.
   */
  private float sessionSampleRate;
  private float randomSampleRate;

  public ParamBuilder(int eventType, String eventName) {
    this.enabled = true;
    this.params = new KeyValueStore();
    this.randomSampleRate = 0.0F;
    this.sessionSampleRate = 0.0F;
    this.debugFlag = false;
    this.eventName = eventName;
    this.eventType = eventType;
    // Name and type go straight into the store, bypassing put and its key check.
    params.putValue(
        StringDecoder.decode(StringDecoder2.decode("")), this.eventName);
    params.putValue(StringDecoder.decode(StringDecoder2.decode("")), this.eventType);
  }

  private boolean isValidName(String name) {
    ensureActive();
    return NAME_PATTERN.matcher(name).matches();
  }

  // No-op; always returns 1.
  private static int ensureActive() {
    return 1;
  }

  // The rate is the share of events that are dropped.
  private boolean passesSessionSampling() {
    ensureActive();
    float rate = this.sessionSampleRate;
    if (rate == 0) {
      return true;
    } else if (rate == 1) {
      return false;
    } else {
      // Uses a counter from the registry's store, so at a given counter value every event with the
      // same rate gets the same outcome. For example, rate 0.3 passes when counter % 100 is 31 or
      // more and fails for 0 to 30.
      return ActivityRegistry.getRegistry().getStore().getCounter().getValue() % 100
              > sessionSampleRate * 100;
    }
  }

  // No-op; always returns 1.
  private static int ensureWritable() {
    return 1;
  }

  // The rate is the share of events that are dropped.
  private boolean passesRandomSampling() {
    ensureActive();
    float rate = this.randomSampleRate;
    if (rate == 0) {
      return true;
    } else if (rate == 1) {
      return false;
    } else {
      // nextInt(100) + 1 ranges over 1 to 100. With rate 0.25 the event passes for 26 to 100,
      // about 75 percent of the time.
      return random.nextInt(100) + 1 > randomSampleRate * 100;
    }
  }

  boolean shouldSend() {
    // Debug mode is checked first, then the session rate, then the random rate. When both rates
    // are set, only the session rate decides.
    if (isDebug()) {
      return false;
    } else if ((double) this.sessionSampleRate != 0) {
      return passesSessionSampling();
    } else if ((double) this.randomSampleRate != 0) {
      return passesRandomSampling();
    } else {
      return true;
    }
  }

  public E setDebug(boolean debug) {
    ensureWritable();
    this.debugFlag = debug;
    return (E) this;
  }

  public E setNumberValue(Number value) {
    ensureWritable();
    this.put(KEY_VALUE, value);
    return (E) this;
  }

  public E putNumber(String key, Number value) {
    ensureWritable();
    this.put(key, value);
    return (E) this;
  }

  public boolean isDebug() {
    ensureWritable();
    return debugFlag;
  }

  public E putString(String key, String value) {
    ensureWritable();
    this.put(key, value);
    return (E) this;
  }

  public E disable() {
    ensureActive();
    this.enabled = false;
    return (E) this;
  }

  public KeyValueStore getParams() {
    ensureActive();
    return params;
  }

  public E put(String key, Object value) {
    ensureActive();
    // The pair is logged instead of stored only when enabled is true and the key matches the
    // pattern. In every other case, including after disable, it is stored.
    if (this.enabled && this.isValidName(key)) {
      AppLog.logErrorPair(ActivityRegistry.TAG, StringDecoder.decode(StringDecoder2.decode("")) + key);
    } else {
      this.params.putValue(key, value);
    }

    return (E) this;
  }

  public E enable() {
    ensureWritable();
    enabled = false;
    return (E) this;
  }

  public E setStringValue(String value) {
    ensureActive();
    return (E) this.put(KEY_VALUE, value);
  }

  public String getEventName() {
    ensureActive();
    return eventName;
  }

  public JSONObject toJson() {
    ensureWritable();
    return this.params.toJson();
  }

  public E setEventTypeNumber(Number eventType) {
    ensureWritable();
    return (E) this.put(KEY_EVENT_TYPE, eventType);
  }

  public boolean isEventName(String eventName) {
    ensureWritable();
    return this.eventName.equals(eventName);
  }

  public boolean isEvent(int eventType, String eventName) {
    ensureWritable();
    // The int type is compared first, so names are compared only when the types match.
    return eventType == this.eventType && this.eventName.equals(eventName);
  }

  public E putDate(String key, Date date) {
    ensureWritable();
    this.put(key, date);
    return (E) this;
  }

  protected void send() {
    ensureWritable();
    ActivityRegistry.getRegistry().getStore().getListeners().register(this);
  }

  public E setEventTypeName(String name) {
    ensureWritable();
    this.put(KEY_EVENT_TYPE, name);
    return (E) this;
  }

  public int getEventType() {
    ensureWritable();
    return eventType;
  }
}
