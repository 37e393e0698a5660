package sg.bigo.ads.common;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.TextCallback;
import sg.bigo.ads.common.net.RequestInfo;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.request.Request2;

/**
 * The client of one report address of the SDK's server: it posts a map of values as a JSON body
 * and hands back the answer's body, or the failure (category 1 network, 2 server status).
 */
public class HttpClient {
    /** Hears the outcome of one post. */
    public interface ResponseCallback {
        void onSuccess(String body);

        void onFailure(int category, int code, String message);
    }

    public static final int TYPE = 6;
    private final String url;

    public HttpClient(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void send(@NonNull Map<String, Object> params, @NonNull ResponseCallback callback) {
        post(params, callback);
    }

    public void request(@NonNull Map<String, Object> params, @NonNull ResponseCallback callback) {
        post(params, callback);
    }

    private void post(Map<String, Object> params, final ResponseCallback callback) {
        PostRequest request = new PostRequest(url, new JSONObject(params).toString());
        NetClient.execute(request, new TextCallback() {
            @Override
            public void onSuccess(@NonNull Request2 req, @NonNull StringResponse response) {
                callback.onSuccess(response.getBody());
            }

            @Override
            public void onFailure(@NonNull Request2 req, @NonNull NetError error) {
                callback.onFailure(error.code >= 700 ? 1 : 2, error.code, error.getMessage());
            }
        });
    }

    /** A POST of a JSON text to a url. */
    static final class PostRequest extends Request2<RequestInfo> {
        private static final MimeType JSON = MimeType.parse("application/json; charset=utf-8");
        private final byte[] body;
        private final String text;

        PostRequest(final String url, String text) {
            super(TYPE, new RequestInfo() {
                @Override
                public String getUrl() {
                    return url;
                }
            }, false);
            this.text = text;
            this.body = text.getBytes(StandardCharsets.UTF_8);
        }

        @NonNull
        @Override
        public String getType() {
            return "POST";
        }

        @Override
        public MimeType getContentType() {
            return JSON;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getBodyText() {
            return text;
        }

        @Override
        public int getBodyLength() {
            return body.length;
        }
    }
}
