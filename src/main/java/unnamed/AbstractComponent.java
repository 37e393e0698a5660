package unnamed;

// kotlinx CancelHandlerBase: a handler invoked with the cause when a coroutine is cancelled.
// Its subclasses name the action handle, onError or onCancellation; each calls its own from invoke.
public abstract class AbstractComponent implements Transform {
    @Override
    public abstract Object invoke(Object cause);

    public void handle(Throwable cause) {
    }

    public void onError(Throwable cause) {
    }

    public void onCancellation(Throwable cause) {
    }
}
