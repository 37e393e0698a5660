/*
 * Is set up by chained setters and then run once per scheduleSend on an IO thread through
 * TaskRunner, which calls send. send tries ConfigManager2's primary address and then its fallback,
 * skipping empty ones, posts the ids as a JSON array, and reports the first body received with the
 * elapsed milliseconds; when no address answers it reports the last failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One request for remote config entries by id: posts the ids to the config service's address
 * (its fallback address when that fails) and tells the EventSink the answer (onBasicEvent) or why
 * there is none (onFullEvent).
 */
public class ReportSender {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private int[] ids = new int[0];
    private boolean forced;
    private EventSink callback;

    public ReportSender(Context context) {
        this.context = context.getApplicationContext();
    }

    public ReportSender setIds(int[] ids) {
        // The array is kept as given, so later changes by the caller show in the next send.
        this.ids = ids == null ? new int[0] : ids;
        return this;
    }

    public ReportSender setForced(boolean forced) {
        this.forced = forced;
        return this;
    }

    public ReportSender setCallback(EventSink callback) {
        this.callback = callback;
        return this;
    }

    public void scheduleSend() {
        TaskRunner.executeOnIo(this::send);
    }

    private List<Integer> idList() {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    void send() {
        long start = System.currentTimeMillis();
        ConfigManager2 config = ConfigManager2.getInstance(context);
        // Stays only when both addresses are empty; otherwise it becomes the last failure's
        // message, or the text null when that has none.
        String reason = "no config address";
        for (String url : new String[]{config.getPrimaryUrl(), config.getFallbackUrl()}) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            try {
                String body = post(url);
                if (callback != null) {
                    callback.onBasicEvent(this, body, idList(), forced, System.currentTimeMillis() - start);
                }
                return;
            } catch (Exception e) {
                reason = String.valueOf(e.getMessage());
            }
        }
        if (callback != null) {
            callback.onFullEvent(this, "", idList(), forced, reason, System.currentTimeMillis() - start);
        }
    }

    private String post(String url) throws Exception {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        for (int id : ids) {
            array.put(id);
        }
        json.put("ids", array);
        // A new client for each post, with 15-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json.toString())).build();
        // try-with-resources closes the response after the body is read.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status or missing body counts as a failure; e.g. a 503 makes the reason
            // http 503 and moves on to the fallback address.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("http " + response.code());
            }
            return response.body().string();
        }
    }
}
