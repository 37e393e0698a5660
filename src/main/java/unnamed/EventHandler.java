package unnamed;

/** Receives the events of one type posted on the component event bus. */
public interface EventHandler<T> {
    void onEvent(Event<T> event);
}
