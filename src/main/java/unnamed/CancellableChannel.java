package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx ReceiveChannel's cancel under the name CancellableChannel: OQW = cancel (ReceiveChannel is one).
public interface CancellableChannel<E> {
    void OQW(CancellationException cause);
}
