/*
 * Static factories that adapt files, streams and sockets to the Sink and ByteSource types and wrap
 * them in buffered forms. The file and stream versions use a plain okio Timeout. The socket
 * versions create a SocketTimeoutWatchdog and run each write, flush, read and close of the stream
 * adapter through that AsyncTimeout. bufferSink and bufferSource add buffering on top of any of
 * these.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.AsyncTimeout;
import okio.Timeout;

public final class SinkSourceKt {
  /**
   * With append true, bytes are added at the end of the file; with false, FileOutputStream
   * truncates the file when it opens. A file that cannot be opened raises FileNotFoundException.
   */
  public static final Sink fileSink(File file, boolean append) throws FileNotFoundException {
    Intrinsics.checkParameterIsNotNull(file, StringDecoder2.decode(""));
    return sink(new FileOutputStream(file, append));
  }

  public static final ByteSource fileSource(File file) throws FileNotFoundException {
    Intrinsics.checkParameterIsNotNull(file, StringDecoder2.decode(""));
    return source(new FileInputStream(file));
  }

  public static final BufferedSource bufferSource(ByteSource source) {
    Intrinsics.checkParameterIsNotNull(source, StringDecoder2.decode(""));
    return new RealBufferedSource(source);
  }

  public static final Sink socketSink(Socket socket) throws IOException {
    Intrinsics.checkParameterIsNotNull(socket, StringDecoder2.decode(""));
    // The same watchdog is given to the OutputStreamSink and to the timedSink wrapper, so
    // timeout() on the result returns it.
    AsyncTimeout timeout = new SocketTimeoutWatchdog(socket);
    OutputStream outputStream = socket.getOutputStream();
    Intrinsics.checkExpressionValueIsNotNull(outputStream, StringDecoder2.decode(""));
    return timedSink(timeout, new OutputStreamSink(outputStream, timeout));
  }

  public static final Sink truncatingFileSink(File file) throws FileNotFoundException {
    // Mask 1 sets bit 0, so fileSinkDefault forces append to false and the file is truncated.
    return fileSinkDefault(file, false, 1, null);
  }

  public static final Sink sink(OutputStream stream) {
    Intrinsics.checkParameterIsNotNull(stream, StringDecoder2.decode(""));
    // A fresh okio Timeout has no timeout and no deadline, so writes to a plain stream are not
    // time-limited.
    return new OutputStreamSink(stream, new Timeout());
  }

  public static final boolean isAndroidGetsocketnameError(AssertionError e) {
    Intrinsics.checkParameterIsNotNull(e, StringDecoder2.decode(""));
    Throwable cause = e.getCause();
    // The result stays false unless the error has a cause and its message contains the searched
    // text, matched case-sensitively. An AssertionError without a cause returns false even when
    // its message matches.
    boolean result = false;
    if (cause != null) {
      String message = e.getMessage();
      if (message != null ? kotlin.text.StringsKt.contains(message, StringDecoder2.decode(""), false)
          : false) {
        result = true;
      }
    }
    return result;
  }

  public static final ByteSource socketSource(Socket socket) throws IOException {
    Intrinsics.checkParameterIsNotNull(socket, StringDecoder2.decode(""));
    // As in socketSink, one watchdog serves both the InputStreamSource and the wrapper.
    AsyncTimeout timeout = new SocketTimeoutWatchdog(socket);
    InputStream inputStream = socket.getInputStream();
    Intrinsics.checkExpressionValueIsNotNull(inputStream, StringDecoder2.decode(""));
    return timedSource(timeout, new InputStreamSource(inputStream, timeout));
  }

  public static final ByteSink bufferSink(Sink sink) {
    Intrinsics.checkParameterIsNotNull(sink, StringDecoder2.decode(""));
    return new BufferedSinkImpl(sink);
  }

  public static final ByteSource source(InputStream stream) {
    Intrinsics.checkParameterIsNotNull(stream, StringDecoder2.decode(""));
    return new InputStreamSource(stream, new Timeout());
  }

  public static final Sink blackhole() {
    return new NullSink();
  }

  public static final Sink appendingFileSink(File file) throws FileNotFoundException {
    Intrinsics.checkParameterIsNotNull(file, StringDecoder2.decode(""));
    return sink(new FileOutputStream(file, true));
  }

  // Bit 0 of the mask means "use the default for append" (false).
  public static Sink fileSinkDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
    // With mask 1, append becomes false whatever was passed; with mask 0, the caller's value is
    // kept. marker is not read.
    if ((mask & 1) != 0) {
      append = false;
    }
    return fileSink(file, append);
  }

  // The watchdog runs while each write/flush/close of [sink] is under way (AsyncTimeout.sink for these Sinks).
  private static Sink timedSink(AsyncTimeout timeout, Sink sink) {
    // Each operation delegates to the wrapped sink inside withTimeout, and timeout() returns the
    // watchdog rather than the inner sink's timeout.
    return new ForwardingSink(sink) {
      @Override
      public void write(Buffer source, long byteCount) {
        timeout.withTimeout(() -> {
          sink.write(source, byteCount);
          return null;
        });
      }

      @Override
      public void flush() {
        timeout.withTimeout(() -> {
          sink.flush();
          return null;
        });
      }

      @Override
      public void close() {
        timeout.withTimeout(() -> {
          sink.close();
          return null;
        });
      }

      @Override
      public Timeout timeout() {
        return timeout;
      }
    };
  }

  // The watchdog runs while each read/close of [source] is under way (AsyncTimeout.source for these sources).
  private static ByteSource timedSource(AsyncTimeout timeout, ByteSource source) {
    return new ByteSource() {
      @Override
      public long read(Buffer sink, long byteCount) {
        // The wrapped source's return value is passed back unchanged.
        return timeout.withTimeout(() -> source.read(sink, byteCount));
      }

      @Override
      public void close() throws IOException {
        // close brackets the call with enter and exit directly, and the finally block runs exit
        // even when close throws.
        timeout.enter();
        try {
          source.close();
        } finally {
          timeout.exit();
        }
      }

      @Override
      public Timeout timeout() {
        return timeout;
      }
    };
  }
}
