package unnamed;

/**
 * An analytics event being built (RequestFactoryKt.createRequest / createRequestForUrl,
 * ActivityRegistry.createEvent): each builder method stores one named parameter and returns the
 * event; send() delivers it to the registry's listeners, enqueue() also queues it for upload.
 */
public class EventBuilder extends QueuedTask {
    public EventBuilder(int priority, String type) {
        super(priority, type);
    }

    @Override
    public void send() {
        super.send();
    }

    @Override
    public EventBuilder put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    public EventBuilder addParam(String key, Object value) {
        return put(key, value);
    }

    public EventBuilder addLongParam(String key, long value) {
        return put(key, value);
    }

    public EventBuilder setParam(String key, Object value) {
        return put(key, value);
    }

    public EventBuilder setExtra(String key, Object value) {
        return put(key, value);
    }

    public EventBuilder withField(String key, Object value) {
        return put(key, value);
    }

    public EventBuilder setEventType(Object eventType) {
        return put(KEY_EVENT_TYPE, eventType);
    }

    public EventBuilder setValue(Object value) {
        return put(KEY_VALUE, value);
    }

    public EventBuilder withValue(Object value) {
        return put(KEY_VALUE, value);
    }

    public EventBuilder addParam(Object value) {
        return put("param", value);
    }

    public EventBuilder param(Object value) {
        return put("param", value);
    }

    public EventBuilder withParam(Object value) {
        return put("param", value);
    }

    public EventBuilder setAction(Object value) {
        return put("action", value);
    }

    public EventBuilder setAppCode(Object value) {
        return put("app_code", value);
    }

    public EventBuilder setDelta(Object value) {
        return put("delta", value);
    }

    public EventBuilder setDuration(Object value) {
        return put("duration", value);
    }

    public EventBuilder setDurationSeconds(Object value) {
        return put("duration_seconds", value);
    }

    public EventBuilder setEvent(Object value) {
        return put("event", value);
    }

    public EventBuilder setId(Object value) {
        return put("id", value);
    }

    public EventBuilder setItemId(Object value) {
        return put("item_id", value);
    }

    public EventBuilder setKey(Object value) {
        return put("key", value);
    }

    public EventBuilder setKind(Object value) {
        return put("kind", value);
    }

    public EventBuilder setMode(Object value) {
        return put("mode", value);
    }

    public EventBuilder setPriority(Object value) {
        return put("priority", value);
    }

    public EventBuilder setReason(Object value) {
        return put("reason", value);
    }

    public EventBuilder setRetry(Object value) {
        return put("retry", value);
    }

    public EventBuilder setRetryCount(Object value) {
        return put("retry_count", value);
    }

    public EventBuilder setSeconds(Object value) {
        return put("seconds", value);
    }

    public EventBuilder setStatus(Object value) {
        return put("status", value);
    }

    public EventBuilder setStep(Object value) {
        return put("step", value);
    }

    public EventBuilder withStep(Object value) {
        return put("step", value);
    }

    public EventBuilder setTarget(Object value) {
        return put("target", value);
    }

    public EventBuilder setType(Object value) {
        return put("type", value);
    }

    public EventBuilder withType(Object value) {
        return put("type", value);
    }

    public EventBuilder setVersion(Object value) {
        return put("version", value);
    }

    public EventBuilder withVersion(Object value) {
        return put("version", value);
    }

    public EventBuilder withAmount(Object value) {
        return put("amount", value);
    }

    public EventBuilder withCode(Object value) {
        return put("code", value);
    }

    public EventBuilder withEventCode(Object value) {
        return put("event_code", value);
    }

    public EventBuilder withFirstStatus(Object value) {
        return put("first_status", value);
    }

    public EventBuilder withSecondStatus(Object value) {
        return put("second_status", value);
    }

    public EventBuilder withOfferId(Object value) {
        return put("offer_id", value);
    }

    public EventBuilder withPosition(Object value) {
        return put("position", value);
    }

    public EventBuilder withProgress(Object value) {
        return put("progress", value);
    }

    public EventBuilder withText(Object value) {
        return put("text", value);
    }

    public EventBuilder withTokens(Object value) {
        return put("tokens", value);
    }
}
