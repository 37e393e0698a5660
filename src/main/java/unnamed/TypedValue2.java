package unnamed;

/** An event on the component event bus: its type and its payload. */
public class TypedValue2<T> {
    private final Class<T> type;
    private final T payload;

    public TypedValue2(Class<T> type, T payload) {
        this.type = Preconditions2.checkNotNull(type);
        this.payload = Preconditions2.checkNotNull(payload);
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
