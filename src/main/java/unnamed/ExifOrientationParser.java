/*
 * Reports image orientation from the Android ExifInterface while never identifying an image type,
 * since both getType overloads return UNKNOWN. Byte buffers are wrapped as streams and passed to
 * the stream overload, so both orientation calls share one path.
 */
package unnamed;

import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {
    @NonNull
    @Override
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool poll) throws IOException {
        // Reads the orientation tag named by the decoded string, with a default of 1 when the tag
        // is absent.
        int attributeInt = new ExifInterface(is).getAttributeInt(StringDecoder2.decode(""), 1);
        // A stored value of 0 is reported as -1, and every other value is returned unchanged.
        return attributeInt == 0 ? -1 : attributeInt;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool poll) throws IOException {
        return getOrientation(ByteBufferUtil.asInputStream(byteBuffer), poll);
    }

    @NonNull
    @Override
    public ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }
}
