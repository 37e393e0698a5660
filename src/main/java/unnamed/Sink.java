package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import okio.Timeout;

/** Приёмник байтов: забирает [byteCount] байт из буфера-источника. */
public interface Sink extends Closeable, Flushable {
  void write(Buffer source, long byteCount);

  @Override
  void flush();

  @Override
  void close();

  Timeout timeout();
}
