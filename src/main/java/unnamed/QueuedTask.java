/*
 * Event built through chained parameter setters and sent through the current MessageDispatcher: at
 * the front, at the back, by priority, or through the plain dispatch call. Each send path runs its
 * check and, only when shouldSend is true, prepares the event and hands it to the dispatcher. The
 * event is recorded in ActivityRegistry and flagged debug whether it was sent or not. The setters
 * return this so calls can be chained before a send.
 */
package unnamed;

public class QueuedTask extends ParamBuilder<QueuedTask> {
    public QueuedTask(int priority, String type) {
        super(priority, type);
    }

    public static void enqueueAtFront(QueuedTask event) {
        preDispatchCheck();
        if (event.shouldSend()) {
            event.prepareForDispatch();
            MessageDispatcher.current().dispatchAtFront(event);
        }

        // Recording comes after dispatch and also happens for events that shouldSend rejected.
        ActivityRegistry.getInstance().record(event);
        event.setDebug(true);
    }

    public static void enqueueAtBack(QueuedTask event) {
        preEnqueueCheck();
        if (event.shouldSend()) {
            event.prepareForDispatch();
            MessageDispatcher.current().dispatchAtBack(event);
        }

        ActivityRegistry.getInstance().record(event);
        event.setDebug(true);
    }

    // Always returns 1; callers ignore the result.
    private static int preDispatchCheck() {
        return 1;
    }

    public static void enqueueByPriority(QueuedTask event) {
        preDispatchCheck();
        if (event.shouldSend()) {
            event.prepareForDispatch();
            MessageDispatcher.current().dispatchByPriority(event);
        }

        ActivityRegistry.getInstance().record(event);
        event.setDebug(true);
    }

    // Always returns 1; callers ignore the result.
    private static int preEnqueueCheck() {
        return 1;
    }

    public void enqueue() {
        preEnqueueCheck();
        if (shouldSend()) {
            prepareForDispatch();
            MessageDispatcher.current().dispatch(this);
        }

        ActivityRegistry.getInstance().record(this);
        setDebug(true);
    }

    /** Registers the event with the registry before it is dispatched. */
    final void prepareForDispatch() {
        // Delegates to the base class send and runs just before the dispatcher receives the event
        // in every send path.
        super.send();
    }

    public QueuedTask setCountryCode(String countryCode) {
        putString("country_code", countryCode);
        return this;
    }

    public QueuedTask addParam(String key, String value) {
        putString(key, value);
        return this;
    }

    public QueuedTask setValue(int value) {
        setNumberValue(value);
        return this;
    }
}
