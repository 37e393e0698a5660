/*
 * Obtains a device identifier from the Main SDK, keeps it in KeyValueStore2, and builds tagged
 * requests that carry it. init launches a background job that starts the SDK and asks it for an
 * ID, and the SDK's reply reaches saveQueried through the callback listener. Each fetch method
 * first checks the stored ID. If it is empty, it runs a blocking ContentQuery with a timeout,
 * stores the result, and then builds a RequestBuilder request from the stored value.
 * onConsentChanged retries the query in the background when consent is granted, and every path
 * writes only to the shared KeyValueStore2 value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceIdClient implements DeviceIdSource {

    private final Context context;
    private final String tag;
    /**
     * Set true only after every Main SDK call in initSdk returns without throwing. In this class
     * it is only read for the init log line.
     */
    private AtomicBoolean ready;
    /**
     * Set true each time saveQueried stores a non-empty ID. It is not otherwise read here, and it
     * is shadowed by the parameter of onConsentChanged.
     */
    private AtomicBoolean consented;
    private final Listener callback = new Listener() {
        @Override
        public void handler(String resultData) {
            // Replies from the SDK carry no timestamp, so 0L is passed and the log line leaves out
            // the bracketed time.
            saveQueried(resultData, 0L);
        }
    };

    public DeviceIdClient(Context context, String tag) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        this.context = context;
        // The tag gets a fixed suffix, so every log line from this class shares the same tag.
        this.tag = tag + StringDecoder2.decode("");
        this.ready = new AtomicBoolean(false);
        this.consented = new AtomicBoolean(false);
    }

    /**
     * Stores a queried ID only when it is non-null and has at least one character. Null or ""
     * leaves the earlier stored value in place. ts is used only for the log: for example, ts=1500
     * logs "[1500]" and ts=0 logs nothing extra.
     */
    private final void saveQueried(String id, long ts) {
        boolean isNonEmpty = false;
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+((ts>0L)?("["+ts+"]"):(""))/*ts*/);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+id/*id*/);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });
        if (id != null) {
            int len = id.length();
            if (len > 0) isNonEmpty = true;
        }
        if (isNonEmpty) {
            // Overwrites whatever was stored before, so the latest non-empty reply wins.
            KeyValueStore2.INSTANCE.setStoredValue(id);
            consented.set(true);
        }
    }

    /**
     * The argument is ignored. Each call builds a fresh ContentQuery from the configured channel
     * and the device ID that DeviceIdUtil reads or creates for this context.
     */
    private final ContentQuery newQuery(String unused) {
        String channel = JsonConfig.Defaults.INSTANCE.getChannel();
        String slot = DeviceIdUtil.getOrCreateDeviceId(context);
        Context ctx = context;
        // Throws if DeviceIdUtil returned null, so a failed lookup never reaches ContentQuery. In
        // the fetch and retry paths that exception is caught and the query is skipped.
        Intrinsics.checkNotNullExpressionValue(slot, StringDecoder2.decode(""));
        return new ContentQuery("", ctx, channel, slot, 1);
    }

    /**
     * The lock covers only building and launching the job. The SDK calls run later on the default
     * dispatcher, outside the lock. Callers get back the Job so they can wait for it, as init
     * does.
     */
    private final synchronized Job initSdk(Listener callback) {
        // A single-step coroutine body: it has no suspension point, so label stays 0 for its whole
        // run.
        final class InitTask extends SuspendBlock implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
            int label;

            InitTask(Continuation<? super InitTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
                return (Continuation<Sentinel>) (Continuation) new InitTask((Continuation) completion);
            }

            @Override
            public final Object invoke(ContextProvider p, Continuation<? super Sentinel> c) {
                // Each invoke makes a new instance through create and runs it at once with the
                // sentinel as the result.
                return ((InitTask) (Object) create(p, c)).invokeSuspend(Sentinel.instance);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineHelpersKt.getSentinel();
                // Guards against resuming a body that has no second step.
                if (label != 0) { throw new IllegalStateException(StringDecoder2.decode("")); }
                ResultKt2.throwOnFailure(result);
                JsonConfig.Defaults cfg = JsonConfig.Defaults.INSTANCE;
                String appKey = cfg.getAppKey();
                String channel = cfg.getChannel();
                String devId = DeviceIdUtil.getOrCreateDeviceId(DeviceIdClient.this.getContext());
                try {
                    // The SDK receives the application context, not the given context, so it never
                    // holds an Activity.
                    Main.init(DeviceIdClient.this.getContext().getApplicationContext(), appKey);
                    Main.setConfig(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    Main.setConfig(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    // Asks the SDK for the query ID using the same channel and device ID that
                    // newQuery uses. The reply arrives later through callback, which stores it.
                    Main.getQueryID(DeviceIdClient.this.getContext().getApplicationContext(), channel, devId, 1, callback);
                    // Reached only if init, both setConfig calls and getQueryID all return
                    // normally. Any Throwable skips this line, so ready stays false and the job
                    // still completes normally.
                    ready.set(true);
                } catch (Throwable e) { e.printStackTrace(); }
                DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+appKey/*appKey*/);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+channel/*channel*/);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+devId/*usedDid*/);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+1);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+ready);sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });
                return Sentinel.instance;
            }
        }
        // Fire-and-forget launch in the app-wide scope: whatever happens inside never reaches the
        // caller as an exception.
        return CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new InitTask(null), 2, null);
    }

    /**
     * Blocks the calling thread for up to 5000 ms when no ID is stored, so it must not run on the
     * main thread.
     */
    @WorkerThread

    @Override
    public SourcePair fetchIdentity(ParamsHolder unused) {
        // One timestamp serves as the request start, the query's start and the label for both log
        // lines, so they can be matched up.
        long start = System.currentTimeMillis();
        String logLabel = StringDecoder2.decode("");
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });

        try {
            boolean emptyCache = false;
            // A stored value of any length above zero skips the network query completely.
            if (readId().length() == 0) { emptyCache = true; }
            if (emptyCache) {
                // Blocks until an ID arrives or 5000 ms pass. Any Throwable from the query, or a
                // null from readId, is swallowed, and the request is still built below.
                String did = newQuery(StringDecoder2.decode("")).requestIdWithTimeout(1, 5000L, start);
                saveQueried(did, start);
            }
        } catch (Throwable e) {
            // ignore
        }

        RequestBuilder rb = new RequestBuilder(start, 0L, 0L, 0L, 14, null);
        rb.addParam(StringDecoder2.decode(""), JsonConfig.Defaults.INSTANCE.getPrefix());
        rb.addParam(StringDecoder2.decode(""), JsonConfig.LabelKeys.INSTANCE.getKeyA());
        // Read again after the query so the request carries a value that was just saved. This may
        // still be empty if the query failed.
        rb.addParam(StringDecoder2.decode(""), readId());
        rb.addParam(StringDecoder2.decode(""), StringDecoder2.decode(""));
        TaskStatusParser parser = rb.build();

        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode("")); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+StringDecoder2.decode("")+parser.getStatus()+" "); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")); return Sentinel.instance; });

        // The status is taken from the built parser and returned next to it, so callers can branch
        // without parsing again.
        return new SourcePair(parser.getStatus(), parser);
    }

    public final String readId() {
        return KeyValueStore2.INSTANCE.getStoredValue();
    }

    /**
     * Same flow as fetchIdentity. The only difference is the label key (getKeyB), so a change to
     * one usually belongs in both.
     */
    @WorkerThread

    @Override
    public SourcePair fetchOaid(ParamsHolder unused) {
        long start = System.currentTimeMillis();
        String logLabel = StringDecoder2.decode("");
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });

        try {
            boolean emptyCache = false;
            if (readId().length() == 0) { emptyCache = true; }
            if (emptyCache) {
                String did = newQuery(StringDecoder2.decode("")).requestIdWithTimeout(1, 5000L, start);
                saveQueried(did, start);
            }
        } catch (Throwable e) {
            // ignore
        }

        RequestBuilder rb = new RequestBuilder(start, 0L, 0L, 0L, 14, null);
        rb.addParam(StringDecoder2.decode(""), JsonConfig.Defaults.INSTANCE.getPrefix());
        rb.addParam(StringDecoder2.decode(""), JsonConfig.LabelKeys.INSTANCE.getKeyB());
        rb.addParam(StringDecoder2.decode(""), readId());
        rb.addParam(StringDecoder2.decode(""), StringDecoder2.decode(""));
        TaskStatusParser parser = rb.build();

        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode("")); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+StringDecoder2.decode("")+parser.getStatus()+" "); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")); return Sentinel.instance; });

        return new SourcePair(parser.getStatus(), parser);
    }

    /**
     * Same flow as fetchIdentity with label key getKeyC. The name, size and value are added only
     * when params is a NamedValue. Any other type, or null, yields a request with just the three
     * common parameters.
     */
    @WorkerThread

    @Override
    public SourcePair fetchExtra(ParamsHolder params) {
        long start = System.currentTimeMillis();
        String logLabel = StringDecoder2.decode("");
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });

        try {
            boolean emptyCache = false;
            if (readId().length() == 0) { emptyCache = true; }
            if (emptyCache) {
                String did = newQuery(StringDecoder2.decode("")).requestIdWithTimeout(1, 5000L, start);
                saveQueried(did, start);
            }
        } catch (Throwable e) {
            // ignore
        }

        RequestBuilder rb = new RequestBuilder(start, 0L, 0L, 0L, 14, null);
        rb.addParam(StringDecoder2.decode(""), JsonConfig.Defaults.INSTANCE.getPrefix());
        rb.addParam(StringDecoder2.decode(""), JsonConfig.LabelKeys.INSTANCE.getKeyC());
        rb.addParam(StringDecoder2.decode(""), readId());

        if (params instanceof NamedValue) {
            NamedValue nv = (NamedValue) params;
            rb.addParam(StringDecoder2.decode(""), nv.getName());
            rb.addParam(StringDecoder2.decode(""), nv.getSize());
            rb.addParam(StringDecoder2.decode(""), nv.getValue());
        }
        TaskStatusParser parser = rb.build();

        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode("")); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+StringDecoder2.decode("")+parser.getStatus()+" "); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")); return Sentinel.instance; });

        return new SourcePair(parser.getStatus(), parser);
    }

    /**
     * Like the other fetch methods, but it waits up to 15000 ms for the query. If no ID is
     * available afterwards, it returns early without building any request.
     */
    @WorkerThread

    @Override
    public SourcePair fetchBackup(ParamsHolder params) {
        long start = System.currentTimeMillis();
        String logLabel = StringDecoder2.decode("");
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });

        try {
            boolean emptyCache = false;
            if (readId().length() == 0) { emptyCache = true; }
            if (emptyCache) {
                String did = newQuery(StringDecoder2.decode("")).requestIdWithTimeout(1, 15000L, start);
                saveQueried(did, start);
            }
        } catch (Throwable e) {
            // ignore
        }

        String id = readId();
        boolean noId = false;
        // Checks for null here too, since this decides whether to return early.
        if (id == null) { noId = true; }
        else { noId = id.length() == 0; }
        if (noId) {
            // The fixed RiskLevel returned whenever no ID could be obtained. No parser is attached
            // to it.
            RiskLevel code = RiskLevel.COMPANION.getLevel2();
            DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode("")); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+StringDecoder2.decode("")+String.valueOf(code)+" "); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")); return Sentinel.instance; });
            return new SourcePair(code, null, 2, null);
        }

        RequestBuilder rb = new RequestBuilder(start, 0L, 0L, 0L, 14, null);
        rb.addParam(StringDecoder2.decode(""), JsonConfig.Defaults.INSTANCE.getPrefix());
        rb.addParam(StringDecoder2.decode(""), JsonConfig.LabelKeys.INSTANCE.getKeyD());
        rb.addParam(StringDecoder2.decode(""), readId());

        // Size and text are added only for SizedText params, followed by a fixed third parameter.
        // Other types get just the common three.
        if (params instanceof SizedText) {
            SizedText st = (SizedText) params;
            rb.addParam(StringDecoder2.decode(""), st.getSize());
            rb.addParam(StringDecoder2.decode(""), st.getText());
            rb.addParam(StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        TaskStatusParser parser = rb.build();

        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode("")); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+logLabel+StringDecoder2.decode("")+start+StringDecoder2.decode("")+parser.getStatus()+" "); sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")); return Sentinel.instance; });

        return new SourcePair(parser.getStatus(), parser);
    }

    /**
     * Returns only what is stored. It never starts a query, so it may be empty before init's reply
     * or a fetch call has arrived.
     */
    @Override
    public String getDeviceId() {
        return readId();
    }

    @Override
    public void onConsentChanged(boolean consented) {
        // The interface's default handling runs first, for both true and false.
        DeviceIdSource.DefaultImpls.onConsentChanged(this, consented);
        // Revoking consent does nothing more here, and an ID that is already stored is kept.
        if (consented) {
            final class RetryQueryTask extends SuspendBlock implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
                int label;

                RetryQueryTask(Continuation<? super RetryQueryTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
                    return (Continuation<Sentinel>) (Continuation) new RetryQueryTask((Continuation) completion);
                }

                @Override
                public final Object invoke(ContextProvider p, Continuation<? super Sentinel> c) {
                    return ((RetryQueryTask) (Object) create(p, c)).invokeSuspend(Sentinel.instance);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineHelpersKt.getSentinel();
                    if (label != 0) { throw new IllegalStateException(StringDecoder2.decode("")); }
                    ResultKt2.throwOnFailure(result);

                    try {
                        // Skips the retry if an ID is already stored, so repeated consent changes
                        // do not send repeated queries.
                        if (DeviceIdClient.this.readId().length() == 0) {
                            long start = System.currentTimeMillis();
                            DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+consented+StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });
                            // The retry waits up to 15000 ms and passes 3 where the fetch paths
                            // pass 1. Failures are swallowed the same way.
                            String did = newQuery(StringDecoder2.decode("")).requestIdWithTimeout(3, 15000L, start);
                            saveQueried(did, start);
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                    return Sentinel.instance;
                }
            }
            // The returned Job is dropped, so the caller cannot wait for the retry, and
            // onConsentChanged returns at once.
            CoroutineBuildersKt.launchDefault(
                    AppCoroutineScope.instance,
                    AppDispatchers.getDefaultScope(),
                    null,
                    new RetryQueryTask(null),
                    2,
                    null
            );
        }
    }

    /**
     * Returns a Job that finishes only after initSdk's job has finished. The SDK reply may still
     * come later through callback.
     */
    @WorkerThread
    @Override
    public Job init() {
        long start = System.currentTimeMillis();
        DebugLogKt.debug(tag, (Object target) -> { StringBuilder sb = (StringBuilder)target; Intrinsics.checkNotNullParameter(sb, StringDecoder2.decode("")); sb.append(" \n");/*newline*/sb.append(StringDecoder2.decode(""));sb.append("\n");/*newline*/sb.append(StringDecoder2.decode("")+start+"]");sb.append("\n");/*newline*/sb.append(StringDecoder2.decode(""));return Sentinel.instance; });

        // starts the SDK initialisation in the background and waits for it to finish
        final class AwaitInitTask extends SuspendBlock implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
            int label;

            AwaitInitTask(Continuation<? super AwaitInitTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
                return (Continuation<Sentinel>) (Continuation) new AwaitInitTask((Continuation) completion);
            }

            @Override
            public final Object invoke(ContextProvider p, Continuation<? super Sentinel> c) {
                return ((AwaitInitTask) (Object) create(p, c)).invokeSuspend(Sentinel.instance);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineHelpersKt.getSentinel();
                // label 1 means the coroutine resumes after the init job was joined
                switch (label) {
                    case 0: {
                        ResultKt2.throwOnFailure(result);
                        // Passes the shared callback field, so replies from init are stored
                        // through saveQueried.
                        Job j = initSdk(callback);
                        // Set before join so that, if join suspends, the resumed call enters case
                        // 1 instead of starting the SDK a second time.
                        label = 1;
                        Object joined = j.join(this);
                        // Hands the suspension marker back to the coroutine machinery.
                        // invokeSuspend is then called again when the init job completes.
                        if (joined == suspended) return suspended;
                        break;
                    }
                    // The resumed step: it only rethrows a failure passed in as the result.
                    case 1:
                        ResultKt2.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder2.decode(""));
                }
                return Sentinel.instance;
            }
        }
        // Launched in the same app-wide scope and dispatcher as initSdk.
        return CoroutineBuildersKt.launchDefault(
                AppCoroutineScope.instance,
                AppDispatchers.getDefaultScope(),
                null,
                new AwaitInitTask(null),
                2,
                null
        );
    }

    /**
     * Used by InitTask to reach the stored context from inside the local class.
     */
    public final Context getContext() {
        return context;
    }
}
