/*
 * Blocks a worker thread while a coroutine asks the SDK for a query ID, attempt after attempt,
 * then returns the ID that arrived or an empty string. requestIdWithTimeout launches IdRetryLoop,
 * which starts one IdRequestCoroutine per attempt. Each attempt builds a QueryListener whose
 * handler feeds IdResultCallback, and that callback stores the ID in result and opens the latches.
 * The caller waits on the outer latch, then cancels the job and reads result, which these threads
 * share along with the resolved flag and the job holder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentQuery {
    private final String tag;

    private final Context context;

    private final String appKey;

    private final String channel;
    private final int retryCount;

    private final String logTagPrefix;

    /**
     * Starts as the empty string rather than null, so readers such as IdRetryLoop can test its
     * length; it is written only through setResult.
     */
    private String result;

    public ContentQuery(String tag, Context context, String appKey, String channel, int retryCount) {
        NullChecks.checkNotNullParameter(tag,  StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(context,  StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(appKey,  StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(channel,  StringDecoder2.decode(""));
        this.tag = tag;
        this.context = context;
        this.appKey = appKey;
        this.channel = channel;
        this.retryCount = retryCount;
        this.logTagPrefix = tag +  StringDecoder2.decode("");
        this.result = "";
    }

    // Accessors for the result, used by the coroutine and callback classes
    public static final void setResult(ContentQuery query, String result) {
        query.result = result;
    }

    public static final String getResult(ContentQuery query) {
        return query.result;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final String getLogTagPrefix() {
        return this.logTagPrefix;
    }

    /**
     * Synchronized, so only one request runs at a time per instance. The caller blocks for at most
     * retryTimes × timeoutMillis, for example 3 × 2000 = 6000 ms; the int times long product is
     * computed as a long.
     */
    @WorkerThread
    public final synchronized String requestIdWithTimeout(int retryTimes, long timeoutMillis, long startMillis) {


        String requestTag =  StringDecoder2.decode("");
        // The outer latch: IdResultCallback opens it as soon as an ID arrives, so the await below
        // returns early instead of waiting out the full budget.
        TimedLatch latch = new TimedLatch(requestTag);
        // A fresh flag per call, shared by every attempt's callback, so that only the first
        // non-empty ID is stored.
        AtomicBoolean resolved = new AtomicBoolean(false);
        // The holder is created empty and passed into the loop before the job exists; callbacks
        // read it later to cancel the job and skip cancelling while it is still null.
        ValueHolder<CoroutineJob> jobHolder = new ValueHolder<>();
        //启动一个异步协程 请求id
        jobHolder.value = CoroutineBuilders.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null, new IdRetryLoop(retryTimes, requestTag, timeoutMillis, this, startMillis, resolved, latch, jobHolder, null), 2, null);
        //如果超时的话 取消这个协程
        long totalWaitTime = retryTimes * timeoutMillis;
        try {
            // Any Throwable from the wait is logged with startMillis and swallowed, so the method
            // still cancels the job and returns result.
            latch.await(totalWaitTime, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            DebugLogKt.debug(this.logTagPrefix, new LogTimeoutCallback(startMillis));
            th.printStackTrace();
        }
        // The job is cancelled whether or not an ID arrived, so that no further attempts start
        // after this method returns; errors from cancel are ignored.
        try {
            CoroutineJob job = jobHolder.value;
            if (job != null) {
                CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
            }
        } catch (Throwable unused) {
        }

        // The log callback reads result only when the message is built.
        DebugLogKt.debug(this.logTagPrefix, new LogElapsedCallback(startMillis, this));
        // This is the empty string if no attempt delivered an ID.
        return this.result;
    }

    /**
     * Adapts the SDK's Listener callback to a Transform; one listener is built for each attempt.
     */
    public static final class QueryListener implements Listener {
        private final String tag;
        private final long timeout;
        private final Context context;
       
        private final String channel;

        private final String appKey;

        private final int retryCount;
        /**
         * Not null-checked in the constructor; handler skips it when it is null.
         */
        private final Transform<String, Sentinel> callback;

        public QueryListener(String tag, long timeout, Context context, String channel, String appKey, int retryCount, Transform<? super String, Sentinel> callback) {
            NullChecks.checkNotNullParameter(tag,  StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(context,  StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(channel,  StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(appKey,  StringDecoder2.decode(""));
            this.tag = tag;
            this.timeout = timeout;
            this.context = context;
            this.channel = channel;
            this.appKey = appKey;
            this.retryCount = retryCount;
            this.callback = (Transform<String, Sentinel>) callback;
        }

        public final long getTimeout() {
            return this.timeout;
        }

        public final String getAppKey() {
            return this.appKey;
        }

        public final String getChannel() {
            return this.channel;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }

        /**
         * Builds the debug message lazily from timeout, the received id and the current thread's
         * name.
         */
        final class LogQueryResult  extends LambdaBase implements Transform {
            final String id;

            LogQueryResult(String id) {
                super(1);
                this.id = id;
            }

            @Override
            public Object invoke(Object obj) {
                appendResult((StringBuilder) obj);
                return Sentinel.instance;
            }

            public final void appendResult(StringBuilder sb) {
                NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
                sb.append( StringDecoder2.decode("") + QueryListener.this.getTimeout() + StringDecoder2.decode("") + this.id + StringDecoder2.decode("") + Thread.currentThread().getName());
            }
        }
        @Override // cn.shuzilm.core.Listener
        public void handler(String id) {
            // A null id becomes "" before the callback runs, so the callback's non-null check
            // passes and IdResultCallback then ignores the empty value.
            DebugLogKt.debug(this.tag, new LogQueryResult(id));
            Transform<String, Sentinel> transform = this.callback;
            if (transform != null) {
                if (id == null) {
                    id = "";
                }
                transform.invoke(id);
            }
        }

        /**
         * Uses the application context rather than the given one. A Throwable from the SDK is
         * swallowed, so that attempt never calls back and the retry loop waits out its timeout.
         */
        public final void requestQueryId() {
            DebugLogKt.debug(this.tag, new LogQueryRequest());
            try {
                Main.getQueryID(this.context.getApplicationContext(), this.channel, this.appKey, this.retryCount, this);
            } catch (Throwable unused) {
            }
        }

        final class LogQueryRequest  extends LambdaBase implements Transform {
            LogQueryRequest() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                appendRequest((StringBuilder) obj);
                return Sentinel.instance;
            }

            public final void appendRequest(StringBuilder sb) {
                NullChecks.checkNotNullParameter(sb,  StringDecoder2.decode(""));
                sb.append( StringDecoder2.decode("") + QueryListener.this.getTimeout() + StringDecoder2.decode("") + QueryListener.this.getChannel() + StringDecoder2.decode("") + QueryListener.this.getAppKey() + StringDecoder2.decode("") + QueryListener.this.getRetryCount() + StringDecoder2.decode("") + Thread.currentThread().getName());
            }
        }
    }

}
