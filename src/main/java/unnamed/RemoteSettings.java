/*
 * Exposes an app context and a profile through ValueSupplier wrappers over the two initializers.
 * It also holds an integer setting taken from pending JSON config and offers a hex digest helper.
 * The constructor registers a listener with FeedbackMailHelper. On each callback, pending config,
 * if present, overwrites the integer, or keeps the old value when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.json.JSONObject;

public class RemoteSettings {
    private final ValueSupplier profileLazy;
    private final ValueSupplier contextLazy;
    /**
     * Starts at 0 and changes only in onRemoteChanged.
     */
    private int remoteValue;
    private final ConfigListener listener;

    public RemoteSettings() {

        profileLazy = ConfigFactory.create(ProfileInitializer.INSTANCE);
        contextLazy = ConfigFactory.create(AppInitializer.INSTANCE);
        listener = (c, changed) -> onRemoteChanged(RemoteSettings.this, c, changed);

        FeedbackMailHelper.INSTANCE.saveConfig(listener);
    }

    /**
     * Ignores both callback arguments; only whether pending config exists matters.
     */
    private static final void onRemoteChanged(RemoteSettings settings, int c, boolean changed) {
        Intrinsics.checkNotNullParameter(settings, StringDecoder2.decode(""));
        JSONObject jsonObject;
        if ((jsonObject = FeedbackMailHelper.INSTANCE.getPendingConfig()) != null) {
            settings.remoteValue = Integer.valueOf(jsonObject.optInt(StringDecoder2.decode(""), settings.remoteValue)).intValue();
        }
    }

    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    /**
     * Returns an empty string for empty input, and the input unchanged if any step of the digest
     * throws. Each digest byte is masked with 255 so it reads as 0 to 255, then padded to two hex
     * digits. Byte -1 gives ff, and byte 10 gives a, padded to 0a, so the output has two
     * characters per digest byte.
     */
    public final String hashString(String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder2.decode(""));
        String hex;
        if (TextUtils.isEmpty((CharSequence) input)) {
            hex = "";
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder2.decode(""));
                Charset utf8 = kotlin.text.Charsets.UTF_8;
                byte[] bytes = input.getBytes(utf8);
                Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder2.decode(""));
                byte[] digest = md.digest(bytes);
                Intrinsics.checkNotNullExpressionValue(digest, StringDecoder2.decode(""));
                byte[] next = digest;
                hex = "";
                int length = next.length;

                for (int index = 0; index < length; ++index) {
                    byte it = next[index];
                    String m = Integer.toHexString(255 & it);
                    if (m.length() == 1) {
                        m = "0" + m;
                    }

                    hex = hex + m;
                }
            } catch (Exception e) {
                e.printStackTrace();
                hex = input;
            }
        }

        return hex;
    }

    public final AppInfo getProfile() {
        return (AppInfo) this.profileLazy.getValue();
    }

    public final int getRemoteValue() {
        return this.remoteValue;
    }
}
