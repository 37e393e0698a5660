package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx ReceiveChannel's cancel under the name CancellableChannel (ReceiveChannel is one).
public interface CancellableChannel<E> {
    void cancel(CancellationException cause);
}
