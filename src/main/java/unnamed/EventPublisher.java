package unnamed;

/** Posts events to the handlers registered for their type. */
public interface EventPublisher {
    void post(Event<?> event);
}
