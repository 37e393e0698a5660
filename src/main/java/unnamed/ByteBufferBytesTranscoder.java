package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that transcodes a {@link ByteBufferSource} into a byte[] taken
 * from its {@link ByteBuffer}.
 */
public class ByteBufferBytesTranscoder implements ResourceTranscoder<ByteBufferSource, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<ByteBufferSource> toTranscode,
      @NonNull Options options) {
    ByteBuffer byteBuffer = toTranscode.get().getBuffer();
    return new ByteArrayResource(ByteBufferUtil.toByteArray(byteBuffer));
  }
}
