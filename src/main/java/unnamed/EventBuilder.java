/*
 * Each fluent setter stores one named number or string through QueuedTask's putNumber or putString
 * and returns this, so calls chain until send, post or execute, which all end in enqueue. Most
 * setters fix the key. setParam, both addParam(String, ...) overloads, addLongParam, setExtra,
 * withField and put take the key from the caller. Some keys are written by more than one setter.
 */
package unnamed;

/**
 * One analytics event on its way to the upload queue: made by ActivityRegistry (through
 * RequestFactoryKt / Analytics), filled with named parameters by fluent setters, and sent with
 * send() / enqueue(), which queue it by priority as QueuedTask does.
 */
public class EventBuilder extends QueuedTask {

    /**
     * The type and name pass unchanged to QueuedTask.
     */
    public EventBuilder(int type, String name) {
        super(type, name);
    }

    /** Sends the event: queues it (see QueuedTask.enqueue). */
    @Override
    public void send() {
        // post and execute both call this, so all three sending methods reach the same enqueue.
        enqueue();
    }

    /**
     * This and setEventType call QueuedTask's setNumberValue and setEventTypeNumber instead of
     * writing a named parameter.
     */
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

    /**
     * The keyed overloads (addParam, addLongParam, setParam, setExtra, withField) differ only in
     * the value type they pass to putString or putNumber under the caller's key.
     */
    public EventBuilder addParam(String key, int value) {
        putNumber(key, value);
        return this;
    }

    public EventBuilder addLongParam(String key, long value) {
        putNumber(key, value);
        return this;
    }

    /**
     * Takes any Number, so an Integer, Long or Double goes through the same putNumber under the
     * given key.
     */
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

    public EventBuilder setReason(int reason) {
        putNumber("reason", reason);
        return this;
    }

    public EventBuilder setMode(int mode) {
        putNumber("mode", mode);
        return this;
    }

    public EventBuilder setCount(int count) {
        putNumber("count", count);
        return this;
    }

    public EventBuilder setItemId(int itemId) {
        // The stored key is the snake-case "item_id", not the method's camel-case name.
        putNumber("item_id", itemId);
        return this;
    }

    /**
     * Writes "type", the same key as withType. This is separate from the event type set by
     * setEventType.
     */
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

    /**
     * Writes "version", the same key that withVersion writes.
     */
    public EventBuilder setVersion(String version) {
        putString("version", version);
        return this;
    }

    /** Same as send(). */
    public void post() {
        send();
    }

    /** Same as send(). */
    public void execute() {
        send();
    }

    public EventBuilder setAppCode(int value) {
        putNumber("app_code", value);
        return this;
    }

    public EventBuilder setEvent(int value) {
        putNumber("event", value);
        return this;
    }

    public EventBuilder setId(int value) {
        putNumber("id", value);
        return this;
    }

    public EventBuilder setKind(int value) {
        putNumber("kind", value);
        return this;
    }

    public EventBuilder setPriority(int value) {
        putNumber("priority", value);
        return this;
    }

    public EventBuilder setRetry(int value) {
        putNumber("retry", value);
        return this;
    }

    public EventBuilder setRetryCount(int value) {
        putNumber("retry_count", value);
        return this;
    }

    /**
     * Writes "step", the key that withStep writes too.
     */
    public EventBuilder setStep(int value) {
        putNumber("step", value);
        return this;
    }

    public EventBuilder setTarget(int value) {
        putNumber("target", value);
        return this;
    }

    /**
     * param, addParam(int) and withParam all write the same "param" key through putNumber.
     */
    public EventBuilder param(int value) {
        putNumber("param", value);
        return this;
    }

    public EventBuilder addParam(int value) {
        putNumber("param", value);
        return this;
    }

    public EventBuilder setTimeout(int value) {
        putNumber("timeout", value);
        return this;
    }

    public EventBuilder withParam(int value) {
        putNumber("param", value);
        return this;
    }

    public EventBuilder withStep(int value) {
        putNumber("step", value);
        return this;
    }

    public EventBuilder withAmount(int value) {
        putNumber("amount", value);
        return this;
    }

    public EventBuilder withCode(int value) {
        putNumber("code", value);
        return this;
    }

    /**
     * withCode and withEventCode write distinct keys, "code" and "event_code".
     */
    public EventBuilder withEventCode(int value) {
        putNumber("event_code", value);
        return this;
    }

    public EventBuilder withOfferId(int value) {
        putNumber("offer_id", value);
        return this;
    }

    public EventBuilder withProgress(int value) {
        putNumber("progress", value);
        return this;
    }

    public EventBuilder withType(int value) {
        putNumber("type", value);
        return this;
    }

    public EventBuilder setKey(int value) {
        putNumber("key", value);
        return this;
    }

    public EventBuilder withPosition(int value) {
        putNumber("position", value);
        return this;
    }

    public EventBuilder withTokens(int value) {
        putNumber("tokens", value);
        return this;
    }

    public EventBuilder setParam(String key, int value) {
        putNumber(key, value);
        return this;
    }

    public EventBuilder setExtra(String key, String value) {
        putString(key, value);
        return this;
    }

    public EventBuilder withField(String key, int value) {
        putNumber(key, value);
        return this;
    }

    public EventBuilder withVersion(String version) {
        putString("version", version);
        return this;
    }

    /**
     * The only setter that passes a double, so fractional seconds such as 1.5 reach putNumber
     * unrounded.
     */
    public EventBuilder setDurationSeconds(double seconds) {
        putNumber("duration_seconds", seconds);
        return this;
    }

    /**
     * Takes a boxed Integer, so a null status is passed straight to putNumber.
     */
    public EventBuilder withFirstStatus(Integer status) {
        putNumber("first_status", status);
        return this;
    }

    public EventBuilder withSecondStatus(Integer status) {
        putNumber("second_status", status);
        return this;
    }

    public EventBuilder withText(String text) {
        putString("text", text);
        return this;
    }

    /**
     * Overrides only to narrow the return type to EventBuilder, so setCountryCode can sit in the
     * middle of a chain.
     */
    @Override
    public EventBuilder setCountryCode(String countryCode) {
        super.setCountryCode(countryCode);
        return this;
    }
}
