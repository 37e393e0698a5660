package unnamed;

/**
 * One analytics event on its way to the upload queue: made by ActivityRegistry (through
 * RequestFactoryKt / Analytics), filled with named parameters by fluent setters, and sent with
 * send() / enqueue(), which queue it by priority as QueuedTask does.
 */
public class EventBuilder extends QueuedTask {

    public EventBuilder(int type, String name) {
        super(type, name);
    }

    /** Sends the event: queues it (see QueuedTask.enqueue). */
    @Override
    public void send() {
        enqueue();
    }

    public EventBuilder setValue(int value) {
        setNumberValue(value);
        return this;
    }

    public EventBuilder setEventType(int type) {
        setEventTypeNumber(type);
        return this;
    }

    public EventBuilder addParam(String key, String value) {
        putString(key, value);
        return this;
    }

    public EventBuilder addLongParam(String key, long value) {
        putNumber(key, value);
        return this;
    }

    public EventBuilder put(String key, Number value) {
        putNumber(key, value);
        return this;
    }

    public EventBuilder setStatus(int status) {
        putNumber("status", status);
        return this;
    }

    public EventBuilder setDuration(int duration) {
        putNumber("duration", duration);
        return this;
    }

    public EventBuilder setSeconds(int seconds) {
        putNumber("seconds", seconds);
        return this;
    }

    public EventBuilder setDelta(int delta) {
        putNumber("delta", delta);
        return this;
    }

    public EventBuilder setState(int state) {
        putNumber("state", state);
        return this;
    }

    public EventBuilder setCount(int count) {
        putNumber("count", count);
        return this;
    }

    public EventBuilder setItemId(int itemId) {
        putNumber("item_id", itemId);
        return this;
    }

    public EventBuilder setType(int type) {
        putNumber("type", type);
        return this;
    }

    public EventBuilder setAction(int action) {
        putNumber("action", action);
        return this;
    }

    public EventBuilder setResult(int result) {
        putNumber("result", result);
        return this;
    }

    public EventBuilder setSlotId(String slotId) {
        putString("slot_id", slotId);
        return this;
    }

    public EventBuilder setVersion(String version) {
        putString("version", version);
        return this;
    }
}
