/*
 * Wraps a byte array as a resource whose size is its length; recycle does nothing, so the array
 * stays readable afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] data;

  public ByteArrayResource(final byte[] content) {
    data = Checks.copy(content);
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // nothing
  }

  @NonNull
  @Override
  public byte[] get() {
    return data;
  }
}
