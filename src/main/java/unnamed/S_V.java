package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx ReceiveChannel under the obfuscated name S_V: OQW = cancel (ReceiveChannel is one).
public interface S_V<E> {
    void OQW(CancellationException cause);
}
