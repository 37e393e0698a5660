/*
 * An okio AsyncTimeout that enforces I/O deadlines on a socket by closing the socket when the
 * timeout fires, which makes blocked reads and writes fail.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketTimeoutWatchdog extends okio.AsyncTimeout {
    private final Socket socket;
    private final Logger logger;

    public SocketTimeoutWatchdog(Socket socket) {
        super();
        Intrinsics.checkNotNullParameter(socket, StringDecoder2.decode(""));
        this.socket = socket;
        this.logger = Logger.getLogger(StringDecoder2.decode(""));
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException(StringDecoder2.decode(""));
        // The original cause, when there is one, is chained so callers see both the timeout and
        // what triggered it.
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            this.logger.log(Level.WARNING, StringDecoder2.decode("") + this.socket, e);
        } catch (AssertionError e2) {
            // Only this particular Android AssertionError is logged and swallowed; any other is
            // rethrown to the code that fired the timeout.
            if (SinkSourceKt.isAndroidGetsocketnameError(e2)) {
                this.logger.log(Level.WARNING, StringDecoder2.decode("") + this.socket, e2);
                return;
            }
            throw e2;
        }
    }
}
