package sg.bigo.ads.common.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.RequestInfo;

import unnamed.StringDecoder2;

/**
 * The network request represented with tagging and client query parameters.
 *
 * @param <T> request info type, {@link RequestInfo} or its subclass.
 */
public abstract class AbstractRequest<T extends RequestInfo> {

    public final int type;
    public long timeout;
    public final boolean signed;
    public final Map<String, Set<String>> params;

    public final T info;

    @Nullable
    public ExecutorService executor;

    /**
     * Constructor with params.
     *
     * @param type request type.
     * @param info request supplier information.
     * @param signed whether this request should be signed.
     */
    public AbstractRequest(int type, @NonNull T info, boolean signed) {
        this.type = type;
        this.info = info;
        this.signed = signed;
        this.timeout = 15000L;
        this.params = new HashMap<>();

        addParam(StringDecoder2.decode(""), String.valueOf(type));
        addParam(StringDecoder2.decode(""), NetworkUtils.getUserAgent(AppContext.context));
    }

    @NonNull
    private Set<String> valuesFor(@NonNull String key) {
        Set<String> values = params.get(key);
        if (values == null) {
            values = new HashSet<>();
            params.put(key, values);
        }
        return values;
    }

    @NonNull
    public String getType() {
        return StringDecoder2.decode("");
    }

    public final void clearParam(String key) {
        valuesFor(key).clear();
    }

    public final void addParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            valuesFor(key).add(value);
        }
    }

    /**
     * Get the MIME type of the body content.
     *
     * @return MIME type of the body content, or null by default.
     */
    @Nullable
    public MimeType getContentType() {
        return null;
    }

    /**
     * Get extra raw bytes data as the body for this request.
     *
     * @return body in bytes or null if no extra body data.
     */
    @Nullable
    public byte[] getBody() {
        return null;
    }

    /**
     * Get the body as text.
     *
     * @return body in text, or null if no extra body data.
     */
    @Nullable
    public String getBodyText() {
        return null;
    }

    /**
     * Get the body length.
     *
     * @return body length in bytes or -1 if unknown.
     */
    public int getBodyLength() {
        return -1;
    }

    @NonNull
    public final String getInfoKey() {
        return info.getKey();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onComplete() {
    }


}
