/*
 * Builds a request body from a JSONObject, encoding it into bytes only when the body is first
 * needed and caching the result. putParams adds entries to that object and drops the cached bytes,
 * so the next getBody encodes again. getBodyText and getBodyLength both go through getBody, which
 * keeps the length and the text in step with the bytes.
 */
package sg.bigo.ads.common.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.RequestInfo;
import sg.bigo.ads.common.utils.CollectionUtils;

import unnamed.StringDecoder2;

/**
 * A request carrying json data in the body.
 *
 * @param <T> request info type, {@link RequestInfo} or its subclass.
 */
public class JsonRequest<T extends RequestInfo> extends AbstractRequest<T> {

    public static final MimeType DEFAULT_CONTENT_TYPE = MimeType.parse(StringDecoder2.decode(""));

    public JSONObject json;
    public MimeType contentType;
    public byte[] body;
    /**
     * Set only when getBody encodes json, so it holds the text of the last encoding.
     */
    private String jsonText;

    /**
     * Constructor with params.
     *
     * @param type request type.
     * @param info request supplier information.
     */
    public JsonRequest(int type, @NonNull T info) {
        super(type, info, true);
    }

    @NonNull
    @Override
    public final String getType() {
        return StringDecoder2.decode("");
    }

    protected final void putParams(Map<String, Object> map) {
        if (json == null || CollectionUtils.isEmpty(map)) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                // putOpt skips a null key or value; any JSONException drops that single entry.
                json.putOpt(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
        // Dropping the cached bytes makes the next getBody encode json again, including the new
        // entries.
        body = null;
    }

    @Override
    @Nullable
    public final MimeType getContentType() {
        return contentType != null ? contentType : DEFAULT_CONTENT_TYPE;
    }

    @Nullable
    @Override
    public final byte[] getBody() {
        // A body assigned directly is returned as it is; json is encoded only while body is null.
        if (body == null && json != null) {
            jsonText = json.toString();
            try {
                body = jsonText.getBytes(StringDecoder2.decode(""));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return body;
    }

    @Nullable
    @Override
    public final String getBodyText() {
        // Calling getBodyLength first runs getBody, which fills jsonText whenever json gets
        // encoded.
        return getBodyLength() >= 0 ? jsonText : StringDecoder2.decode("");
    }

    @Override
    public final int getBodyLength() {
        byte[] body = getBody();
        // With neither body nor json set, this falls back to the base class value of -1.
        return body != null ? body.length : super.getBodyLength();
    }

}
