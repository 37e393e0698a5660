/*
 * Uploads a batch of records as one signed, encrypted POST and reports the outcome to a
 * ResultHandler. upload stores the batch and turns its non-null records into a JSON array,
 * dispatching each record as it goes. It then encrypts the text, signs it with a time stamp and
 * hands everything to sendRequest. sendRequest builds a client and enqueues the call with this
 * object as the callback. onFailure and onResponse give the stored batch to the handler and then
 * clear it, so the batch lives in a single field shared by one upload and its callback.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;

public class ReportUploader2 implements Callback {

    // 签名的混淆头
    private static String signingKey = StringDecoder.decode(StringTable.instance.lookup(""));
    // 回调
    private ResultHandler callback;
    // 待上传的数据
    private List<ResponseRecord> pendingItems;

    public ReportUploader2(ResultHandler callback) {
        this.callback = callback;
    }

    /**
     * Null entries are skipped, so the array can be shorter than the list: [a, null, b] yields two
     * JSON objects, and only a and b are dispatched.
     */
    private JSONArray toJsonArray(List<ResponseRecord> objects) {
        noOp();
        EventDispatcher dispatcher = ActivityRegistry.getInstance().getSettings().getDispatcher();
        JSONArray result = new JSONArray();
        for (var item : objects) {
            if (item != null) {
                dispatcher.dispatchConfigEvent(item);
                result.put(item.getJson());
            }
        }
        return result;
    }

    private void sendRequest(RequestBody requestBody, String sign, long stamp) {
        noOp();
        new OkHttpClient();
        // 请求处理
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) // 启用自动重试
                .addInterceptor(new GzipRequestInterceptor())
                .build();
        // A new client with 30-second connect and read timeouts and a gzip request interceptor is
        // built for each call. This builder only gathers the URL, header and body.
        Request.Builder request = new Request.Builder();
        // 获取配置
        String url = ActivityRegistry.getInstance().getSettings().getUploadConfig().getUrl();
        // Without a configured URL nothing is sent. The error is logged and the handler receives
        // the pending batch, and pendingItems stays set on this path.
        if (TextUtils.isEmpty(url)) {
            // 获取配置失败打印错误日志
            AppLog.logErrorPair(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")));
            if (callback != null) {
                callback.onError(pendingItems, StringDecoder.decode(StringTable.instance.lookup("")));
            }
            return;
        }
        // 打印地址
        AppLog.logDebugPair(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")) + url);
        // 拼接地址
        request.url(url + StringDecoder.decode(StringTable.instance.lookup("")) + stamp + StringDecoder.decode(StringTable.instance.lookup("")) + sign)
                .addHeader(StringDecoder.decode(StringTable.instance.lookup("")), StringDecoder.decode(StringTable.instance.lookup("")));
        // 异步上传
        client.newCall(request.post(requestBody).build()).enqueue(this);
    }

    // 固定返回 1
    private static int noOp() {
        return 1;
    }

    // 上传数据
    public void upload(List<ResponseRecord> items) {
        noOp();
        // The batch is kept in a field because the callbacks receive only the Call, and they must
        // hand the same list back to the handler.
        pendingItems = items;
        // The plain JSON is logged before it is encrypted. Signing happens after encryption, so
        // both the signature and the body cover the encrypted text.
        String data = toJsonArray(items).toString();
        AppLog.logDebugArgs(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")), data, StringDecoder.decode(StringTable.instance.lookup("")));
        // 数据先加密
        data = AesEncryptor.encrypt(data);
        // 开始请求的时间
        long stamp = System.currentTimeMillis();
        // 获取签名
        String sign;
        try {
            // The signature is the hex digest of key + data + key + stamp + key. With a stamp of
            // 1000, the hashed string is the key, the cipher text, the key, "1000" and the key, in
            // that order. The same stamp and signature are then passed to sendRequest for the URL.
            sign = Digests.toHexDigest((signingKey + data + signingKey + stamp + signingKey).getBytes());
        } catch (IllegalStateException e) {
            // A digest failure is sent through onFailure with a null Call. The handler therefore
            // sees the same error path, and the upload config is reset just as after a network
            // failure.
            onFailure(null, new IOException(e));
            return;
        }
        // 打印数据日志
        AppLog.logDebugArgs(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")), data, StringDecoder.decode(StringTable.instance.lookup("")));
        // The body has no media type. Its bytes are the encrypted string encoded in the platform
        // default charset.
        sendRequest(RequestBody.create(null, data.getBytes()), sign, stamp);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (AppLog.isEnabled()) {
            AppLog.logDebugPair(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")) + e);
        }
        if (callback != null) {
            callback.onError(pendingItems, e.getMessage());
        }
        // The handler receives the batch before it is cleared. The upload-config reset below runs
        // only on this failure path, not in onResponse.
        pendingItems = null;
        // 重置标记
        ActivityRegistry.getInstance().getSettings().getUploadConfig().reset();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (AppLog.isEnabled()) {
            // 打印日志
            AppLog.logDebugPair(ActivityRegistry.TAG, StringDecoder.decode(StringTable.instance.lookup("")) + response.code());
        }
        if (callback != null) {
            // Any status outside 200–299 is reported as an error whose message ends with the code,
            // so a 500 appends "500".
            if (response.isSuccessful()) {
                callback.onSuccess(pendingItems);
            } else {
                callback.onError(pendingItems, StringDecoder.decode(StringTable.instance.lookup("")) + response.code());
            }
        }
        pendingItems = null;
        // The response is closed even when there is no handler, which releases the connection. Its
        // body is not read.
        response.close();
    }
}
