/*
 * Builds a JSON request body that wraps the model's JSON, encrypted by AesCrypto, together with a
 * timestamp, and sends that timestamp and a hex digest signature as headers. buildBody serializes
 * the model, encrypts it, signs the encrypted text through sign and returns the wrapped body.
 * addHeaders adds a user agent for one specific URL. The timeout getters fall back to the base
 * request's values when the constructor got zero or a negative number.
 */
package unnamed;

import com.android.sr.frame.net.core.exception.NetException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名请求：请求体加密后连同时间戳与签名一起发送
 */
public final class SignedRequest extends BaseRequest2 {
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;

    private static final String emptyValue = "";
    private static final String separator = Strings2.unscramble("");

    public static final Holder EMPTY = new Holder(null);

    public SignedRequest(String url, long connectTimeout, long readTimeout, long writeTimeout) {
        super(url);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public static final class Holder {
        private Holder() {}

        public Holder(ConstructorMarker marker) {
            this();
        }
    }

    /** 以分隔符拼接请求体与时间戳后计算签名 */
    private final String sign(String body, long timestamp) {
        // The separator goes before, between and after the two parts, so body b and timestamp t
        // give separator, b, separator, t, separator as the UTF-8 digest input.
        byte[] bytes = (separator + body + separator + timestamp + separator)
                .getBytes(kotlin.text.Charsets.UTF_8);
        String result = Digests.toHexDigest(bytes);
        return result;
    }

    @Override
    public long getWriteTimeout() {
        // Zero or negative means unset; writeTimeout 0 returns the base class value.
        return writeTimeout > 0 ? writeTimeout : super.getWriteTimeout();
    }

    @Override
    public long getConnectTimeout() {
        return connectTimeout > 0 ? connectTimeout : super.getConnectTimeout();
    }

    @Override
    protected RequestBody buildBody(String url, JsonModel jsonModel,
                                    Request.Builder builder, long now) throws NetException, JSONException {
        String body = null;
        if (jsonModel != null) {
            JSONObject json = jsonModel.toJson();
            if (json != null) {
                body = json.toString();
            }
        }

        // With no model or a null toJson result, the empty value is signed and sent without
        // encryption.
        String payload = body != null ? body : emptyValue;
        String encrypted = payload;
        if (body != null) {
            try {
                encrypted = AesCrypto.encryptDefault(body);
            } catch (Exception e) {
                // Encryption failure is logged only in debug mode but always ends in a
                // NetException, so the request gets no body.
                if (isDebugEnabled()) {
                    e.printStackTrace();
                    logMessage("[" + getLogPrefix() + Strings2.unscramble("")
                            + now + Strings2.unscramble("")
                            + url + Strings2.unscramble("")
                            + e.getMessage());
                }
                throw new NetException(0, Strings2.unscramble(""), 1, null);
            }
        }

        // One timestamp is read and used for the header, the signature and the body field, so all
        // three match.
        long timestamp = System.currentTimeMillis();

        builder.header(Strings2.unscramble(""), Strings2.unscramble(""));
        builder.header(Strings2.unscramble(""), String.valueOf(timestamp));
        builder.header(Strings2.unscramble(""), sign(encrypted, timestamp));

        JSONObject signed = new JSONObject();
        signed.put(Strings2.unscramble(""), timestamp);
        signed.put(Strings2.unscramble(""), encrypted);

        RequestBody result = RequestBody.create(
                MediaType.parse(Strings2.unscramble("")), signed.toString());
        return result;
    }

    @Override
    protected void addHeaders(String url, Request.Builder builder, long now) {
        // Only a URL equal to one fixed string gets the user agent header; other URLs get no extra
        // headers here.
        if (Intrinsics.areEqual(url, Strings2.unscramble(""))) {
            DeviceInfoCollector deviceInfo = DeviceInfoCollector.INSTANCE;
            String userAgent = deviceInfo.getUserAgent(getContext());
            builder.header(Strings2.unscramble(""), userAgent);
        }
    }

    @Override
    public long getReadTimeout() {
        return readTimeout > 0 ? readTimeout : super.getReadTimeout();
    }
}
