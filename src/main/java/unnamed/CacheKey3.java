/*
 * Glide Key contract that declares equals, hashCode and updateDiskCacheKey again, so implementers
 * must supply value equality and digest bytes; it also exposes shared charset constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey3 extends com.bumptech.glide.load.Key {
    static final String CHARSET_NAME = StringDecoder2.decode("");
    static final Charset CHARSET = Charset.forName(StringDecoder2.decode(""));

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
