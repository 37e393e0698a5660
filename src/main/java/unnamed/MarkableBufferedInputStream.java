package unnamed;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A {@link BufferedInputStream} (so mark/reset work) whose buffer is borrowed from, and given back to, an array pool. */
public class MarkableBufferedInputStream extends BufferedInputStream {
  private final ServiceRegistry arrayPool;

  public MarkableBufferedInputStream(@NonNull InputStream in, @NonNull ServiceRegistry arrayPool) {
    super(in, 1);
    this.arrayPool = arrayPool;
    this.buf = arrayPool.findService(65536, byte[].class);
  }

  @Override
  public void close() throws IOException {
    byte[] buffer = buf;
    super.close();
    if (buffer != null) {
      arrayPool.register(buffer);
    }
  }
}
