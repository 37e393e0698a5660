/*
 * Glide resource decoder that turns an InputStream into a GifDrawable. It buffers the whole stream
 * into a byte array and hands it to a ByteBuffer-based GIF decoder. handles accepts the stream
 * only for GIF data when animation is not disabled, and decode returns null when the stream cannot
 * be read.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder<InputStream, com.bumptech.glide.load.resource.gif.GifDrawable> {

    private static final String TAG = StringDecoder.decode("");
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, com.bumptech.glide.load.resource.gif.GifDrawable> byteBufferDecoder;
    /**
     * Used only by handles when it detects the image type.
     */
    private final ServiceRegistry arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, com.bumptech.glide.load.resource.gif.GifDrawable> wrapped,
                            ServiceRegistry arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = wrapped;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // The disable flag is checked first, so header parsing is skipped when animation is off.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && com.bumptech.glide.load.ImageTypeUtils.getType(parsers, source, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<com.bumptech.glide.load.resource.gif.GifDrawable> decode(@NonNull InputStream source, int width, int height,
                                        @NonNull Options options) throws IOException {
        // The full stream is held in memory, so a large GIF costs its entire size in heap before
        // decoding.
        byte[] data = readStreamToBytes(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    private static byte[] readStreamToBytes(InputStream is) {
        // Reads in chunks of up to 16384 bytes until read returns -1. A 40000-byte stream might
        // arrive as 16384, 16384 and 7232 bytes.
        int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            byte[] data = new byte[bufferSize];
            int len;
            while ((len = is.read(data)) != -1) {
                buffer.write(data, 0, len);
            }
            buffer.flush();
        } catch (IOException e) {
            // The warning is logged only when WARN is enabled for this tag.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, StringDecoder.decode(""), e);
            }
            // An I/O error discards any partial data, and decode passes this null on as no result.
            return null;
        }
        return buffer.toByteArray();
    }

}
