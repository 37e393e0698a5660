/*
 * Turns an HTTP response into fields on the given result object, or throws NetException. A failed
 * HTTP status, an empty body, or a JSON code other than 200 each throws, with a different code and
 * message. Otherwise the body is read once as text and parsed as JSON. Its code and message are
 * copied onto the result, and a non-empty payload field is decrypted with AesCrypto.decryptDefault
 * and stored as the data. When isNetworkAvailable() is true, the raw body and then the decrypted
 * data are passed to submit, prefixed with the URL, method and key.
 */
package unnamed;

import com.android.sr.frame.net.core.exception.NetException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseParser<T extends ApiResponse> extends BaseApiRequest<T> {
    @Override
    public void onResponse(T response, Response res, String key) throws NetException, JSONException, java.io.IOException {
        IntrinsicChecks.checkNotNullParameter(response, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(res, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(key, StringDecoder2.decode(""));

        // OkHttp counts only status codes 200 to 299 as successful, so a 404 throws here before
        // the body is touched.
        if (!res.isSuccessful()) {
            throw new NetException(res.code(), res.message());
        } else {
            ResponseBody it = res.body();
            String str;
            str = null;
            if (it != null) {
                // string() consumes the body stream, so str is the only copy of the text that
                // later steps can use.
                str = it.string();
            }
            if (isNetworkAvailable()) {
                String msg = "[" + response.getUrl() + StringDecoder2.decode("") + response.getMethod() +
                        StringDecoder2.decode("") + key + StringDecoder2.decode("") + str;
                submit(msg);
            }

            boolean isEmpty;
            // A missing body and a zero-length body are treated the same way, and both lead to the
            // exception that carries the HTTP code.
            if (str != null && str.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                JSONObject jsonObject = new JSONObject(str);
                // A missing code field becomes -1, which fails the 200 check below.
                response.setCode(jsonObject.optInt(StringDecoder2.decode(""), -1));
                String message = jsonObject.optString(StringDecoder2.decode(""));
                IntrinsicChecks.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
                response.setMessage(message);
                if (response.getCode() != 200) {
                    throw new NetException(jsonObject.optInt(StringDecoder2.decode(""), -1), jsonObject.optString(StringDecoder2.decode("")));
                } else {
                    response.setSuccess(true);
                    String encryptData = jsonObject.optString(StringDecoder2.decode(""));
                    String data;
                    // An empty payload skips decryption and yields "" as the data, so the result
                    // is still marked as successful.
                    if (encryptData != null && encryptData.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (isEmpty) {
                        data = "";
                    } else {
                        data = AesCrypto.decryptDefault(encryptData);
                    }

                    if (isNetworkAvailable()) {
                        submit("[" + response.getUrl() + StringDecoder2.decode("") + response.getMethod() + StringDecoder2.decode("") + key + StringDecoder2.decode("") + data);
                    }

                    // If decryption succeeds, the decrypted text replaces the encrypted field as
                    // the result's data.
                    IntrinsicChecks.checkNotNullExpressionValue(data, StringDecoder2.decode(""));
                    response.setData(data);
                }
            } else {
                throw new NetException(res.code(), StringDecoder2.decode("") + res.code() + "_" + res.message());
            }
        }
    }
}
