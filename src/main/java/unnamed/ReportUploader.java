/*
 * Sends the collected parameters as an encrypted, signed JSON POST and reports the outcome to an
 * ApiRequester. Callers chain putParam and setUrl, then call setListener, which stores the
 * listener and hands this object to TaskRunner.executeOnIo so that run executes there. run turns
 * params into JSON, encrypts it with AesCrypto2, builds signed headers and a body that share one
 * timestamp, and enqueues the call with OkHttp, using this object as the Callback. onResponse or
 * onFailure records the response time and sends the result to dispatchSuccess or dispatchError,
 * both of which do nothing when no listener is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploader implements Runnable, Callback {
    private final String tag;
    /**
     * Codes handed to the listener: errorCode for a missing URL or a network failure, successCode
     * for empty, undecryptable or unparseable bodies, and defaultErrorCode when a non-200 reply
     * has no numeric code.
     */
    private final int errorCode= 1;
    private final int successCode = 2;
    private final int defaultErrorCode= 3;
    private final String signature = "";
    private final String secret = StringDecoder2.decode("");
    /**
     * requestStartTime is set in run just before enqueueing and responseTime in either callback;
     * getDuration works from the two.
     */
    private long requestStartTime;
    private long responseTime;
    private final ValueSupplier appContextLazy;
    /**
     * Supplies the millisecond values that now() places at the start of each log line.
     */
    private final ValueSupplier clock;
    private ApiRequester listener;
    private HashMap<String, Object> params;
    private String url;
    private JSONObject jsonParams;

    public ReportUploader(Context context, String tag) {
        // A null or empty tag is replaced by a decoded default; any other tag gets a decoded
        // suffix appended.
        this.tag = tag == null || tag.length() == 0 ? StringDecoder2.decode("") : tag + StringDecoder2.decode("");
        this.appContextLazy = ConfigFactory.create(new AppContextSupplier(context));
        this.clock = ConfigFactory.create(CurrentTimeSupplier.INSTANCE);
        this.params = new HashMap<>();
        this.url = "";
        this.jsonParams = new JSONObject();
    }

    /**
     * Reads the listener into a local first, so a listener cleared on another thread after the
     * null check is not dereferenced; this uploader is passed as the last argument.
     */
    private final void dispatchError(int code, String msg, String body) {
        ApiRequester listener = this.listener;
        if (listener != null) {
            listener.request(code, msg, body, this);
        }
    }

    /**
     * The clock supplier returns a boxed Long, which is unboxed through Number.
     */
    private final long now() {
        return ((Number) this.clock.getValue()).longValue();
    }

    private final void dispatchSuccess(JSONObject data) {
        ApiRequester listener = this.listener;
        if (listener != null) {
            listener.postJson(data, this);
        }
    }

    /**
     * Wraps the timestamp and encrypted payload in a two-field JSON object. A null payload is sent
     * as an empty string, because org.json's put with a null value would remove the key instead of
     * storing it.
     */
    private final RequestBody buildRequestBody(long timestamp, String payload) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder2.decode(""), timestamp);
        if (payload == null) {
            payload = "";
        }
        json.put(StringDecoder2.decode(""), payload);
        return RequestBody.create(MediaType.parse(StringDecoder2.decode("")), json.toString());
    }

    /**
     * Empty keys are ignored, a null value removes the key, and any other value replaces the old
     * one; a null key throws NullPointerException at key.length(). Returns this for chaining.
     */
    public final ReportUploader putParam(String key, Object value) {
        if (key.length() == 0) {
            return this;
        }
        if (value == null) {
            this.params.remove(key);
            return this;
        }
        this.params.put(key, value);
        return this;
    }

    public final JSONObject getJsonParams() {
        return this.jsonParams;
    }


    /**
     * Milliseconds between enqueueing in run and the callback that set responseTime, passed with 0
     * to MathOps.maxLong.
     */
    public final long getDuration() {
        return MathOps.maxLong(this.responseTime - this.requestStartTime, 0L);
    }

    public final ReportUploader setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Setting the listener also starts the upload, so url and params must already be set when this
     * is called.
     */
    public final void setListener(ApiRequester listener) {
        this.listener = listener;
        TaskRunner.executeOnIo(this);
    }

    /**
     * When withRandomStr is false, the signature field is used unchanged. Otherwise the signature
     * is what Digests.toHexDigest returns for secret+body+secret+timestamp+secret: body "b" and
     * timestamp 7 give the bytes of secret+"b"+secret+"7"+secret.
     */
    public final Headers buildHeaders(long timestamp, String encryptedBody, boolean withRandomStr) {
        String signature = this.signature;
        String secret = this.secret;
        if (withRandomStr) {
            byte[] source = (secret + encryptedBody + secret + timestamp + secret).getBytes(Charsets.primaryCharset);
            signature = Digests.toHexDigest(source);
        }
        return Headers.of(new HeaderMap(timestamp, signature));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Called on a network or I/O failure: logs the error, then reports errorCode with the
        // exception message and an empty body.
        this.responseTime = System.currentTimeMillis();
        AppLog.logErrorPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + e.getMessage());
        this.dispatchError(this.errorCode, e.getMessage(), "");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.responseTime = System.currentTimeMillis();
        // The body can be read only once, so it is read here into a string; a missing body is
        // treated like an empty one.
        ResponseBody bodyObj = response.body();
        String responseBody = bodyObj != null ? bodyObj.string() : null;
        String safeResponseBody = responseBody == null ? "" : responseBody;
        int code = -1;
        try {
            if (AppLog.isEnabled()) {
                AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + (safeResponseBody.length() == 0 ? StringDecoder2.decode("") : safeResponseBody));
            }
            boolean hasBody = safeResponseBody.length() > 0;
            // An empty body is reported as an error before any JSON parsing is tried.
            if (!hasBody) {
                AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode(""));
                this.dispatchError(this.successCode, StringDecoder2.decode(""), safeResponseBody);
                return;
            }
            JSONObject json = new JSONObject(safeResponseBody);
            // A missing or non-numeric code field becomes -1, which is later replaced by
            // defaultErrorCode: a body without the field dispatches 3, while one that carries 500
            // dispatches 500.
            code = json.optInt(StringDecoder2.decode(""), -1);
            String jsonStr = json.optString(StringDecoder2.decode(""));
            String errorText = json.optString(StringDecoder2.decode(""));
            String message;
            // Only 200 counts as success; any other code reports the error-text field, the code
            // and the raw body.
            if (code != 200) {
                AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + safeResponseBody);
                message = errorText;
                int errCode = code == -1 ?  this.defaultErrorCode : code;
                this.dispatchError(errCode, StringDecoder2.decode("") + (TextUtils.isEmpty(message) ? StringDecoder2.decode("") : message) + StringDecoder2.decode("") + code, safeResponseBody);
            } else {
                message = jsonStr;
                // if decryption fails the response is reported as an error
                String decrypted;
                try {
                    // optString returns "" for a missing field, and "" is passed through without
                    // decryption; new JSONObject("") then throws below, so the reply is reported
                    // as an error.
                    boolean isEmpty = message == null || message.length() == 0;
                    decrypted = isEmpty ? "" : AesCrypto2.decrypt(message);
                } catch (Exception decryptError) {
                    decryptError.printStackTrace();
                    AppLog.logErrorPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + decryptError.getMessage());
                    this.dispatchError(this.successCode, StringDecoder2.decode("") + decryptError.getMessage() + StringDecoder2.decode("") + code, safeResponseBody);
                    return;
                }

                // The decrypted text must parse as a JSON object; only then is the parsed data
                // given to the listener through postJson.
                try {
                    JSONObject dataJson = new JSONObject(decrypted);
                    AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + decrypted);
                    this.dispatchSuccess(dataJson);
                } catch (JSONException parseError) {
                    parseError.printStackTrace();
                    AppLog.logErrorPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + parseError.getMessage());
                    this.dispatchError(this.successCode, StringDecoder2.decode("") + parseError.getMessage() + StringDecoder2.decode("") + code, safeResponseBody);
                }
            }
        } catch (JSONException jsonError) {
            // Only the parse of the outer body can reach this catch, so code is still -1 when it
            // is appended to the message.
            jsonError.printStackTrace();
            AppLog.logErrorPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + jsonError.getMessage());
            this.dispatchError(this.successCode, StringDecoder2.decode("") + jsonError.getMessage() + StringDecoder2.decode("") + code, safeResponseBody);
        }
    }

    @Override
    public void run() {
        try {
            String currentUrl = this.url;
            // With no URL nothing is sent, and the listener receives errorCode.
            boolean urlMissing = currentUrl == null || currentUrl.length() == 0;
            if (urlMissing) {
                this.dispatchError(this.errorCode, StringDecoder2.decode(""), "");
            } else {
                JSONObject json = new JSONObject();
                // Copies every param into a JSON object, which becomes the plaintext that is
                // encrypted below.
                Iterator iterator = this.params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    json.put((String) entry.getKey(), entry.getValue());
                }

                if (AppLog.isEnabled()) {
                    AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + this.url + StringDecoder2.decode("") + json);
                }

                try {
                    String encrypted = AesCrypto2.encrypt(json.toString());
                    // The timestamp is taken once and shared by the signature and the body, so
                    // both carry the same value.
                    long timestamp = System.currentTimeMillis();
                    Headers headers = this.buildHeaders(timestamp, encrypted, true);
                    RequestBody requestBody = this.buildRequestBody(timestamp, encrypted);
                    // A new client with 30-second connect, write and read timeouts is built for
                    // each upload.
                    OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).build();
                    this.requestStartTime = System.currentTimeMillis();
                    // enqueue returns at once; the result arrives later in this object's
                    // onResponse or onFailure.
                    client.newCall((new Request.Builder()).url(this.url).headers(headers).addHeader(StringDecoder2.decode(""), StringDecoder2.decode("")).post(requestBody).build()).enqueue(this);
                } catch (Exception e) {
                    // Failures while encrypting or building the request are only logged, and only
                    // when logging is enabled; the listener gets no callback.
                    if (AppLog.isEnabled()) {
                        AppLog.logDebugPair(this.tag,  "[" + this.now() + StringDecoder2.decode("") + this.url + StringDecoder2.decode("") + e.getMessage());
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any other Throwable is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
