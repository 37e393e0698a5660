package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that transcodes a {@link com.bumptech.glide.load.resource.gif.GifDrawable} into a byte[] taken
 * from its {@link ByteBuffer}.
 */
public class ByteBufferBytesTranscoder implements ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<com.bumptech.glide.load.resource.gif.GifDrawable> toTranscode,
      @NonNull Options options) {
    ByteBuffer byteBuffer = toTranscode.get().getBuffer();
    return new ByteArrayResource(ByteBufferUtil.toByteArray(byteBuffer));
  }
}
