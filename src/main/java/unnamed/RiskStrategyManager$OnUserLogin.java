/*
 * Coroutine body for RiskStrategyManager.onUserLogin. When the manager is started and its
 * preference is on, it queues a start event and asks the device-id source for a level through
 * fetchIdentity. A debug override may then replace that level, and a result or failure report
 * carrying the call's duration is queued. Levels 1 to 4 go to updateStrategy, and the listener
 * callback finally runs on the IO dispatcher. Otherwise it runs ReportStatus on the IO dispatcher
 * so the listener learns why nothing was fetched.
 */
package unnamed;

import com.android.sr.frame.net.core.exception.NetException;

@DebugMetadata(f = "RiskStrategyManager.kt", l = {215, 219}, m = "invokeSuspend", c = "com.android.sr.RiskStrategyManager$onUserLogin$1")
final class RiskStrategyManager$OnUserLogin extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final RiskStrategyListener listener;

    RiskStrategyManager$OnUserLogin(RiskStrategyListener listener, Continuation<? super RiskStrategyManager$OnUserLogin> continuation) {
        super(2, (Continuation) continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new RiskStrategyManager$OnUserLogin(this.listener, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((RiskStrategyManager$OnUserLogin) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // withContextSuspend returns this marker when it suspends. Passing it back up tells the
        // caller that this body will resume later through case 1 or case 2.
        Object coroutine_suspended = CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure(value);
                // Unlike queryRiskStatus, this flow does not check the settings' active flag.
                if (!RiskStrategyManager.getStarted().get() || !RiskStrategyManager.access$getEnabled(RiskStrategyManager.instance)) {
                    kotlinx.coroutines.v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
                    RiskStrategyManager$OnUserLogin$ReportStatus reportStatus = new RiskStrategyManager$OnUserLogin$ReportStatus(this.listener, null);
                    // The label is stored before the call so that a resume lands in case 2 instead
                    // of rerunning the lookup.
                    this.label = 2;
                    if (CoroutineLauncher.withContextSuspend(dispatcher, reportStatus, this) != coroutine_suspended) {
                        return Sentinel.instance;
                    }
                    return coroutine_suspended;
                }
                // A type-0 event is queued before the lookup, so a start is recorded even when the
                // fetch later reports a failure.
                QueuedTask queuedTask = RequestFactoryKt.createRequest(Strings2.decode(""));
                // Stays 0 unless the failure branch finds a NetException on the response.
                int errorCode = 0;
                ((QueuedTask) queuedTask.setEventTypeNumber(Boxing.boxInt(0))).enqueue();
                ValueHolder response = new ValueHolder();
                // Wall-clock milliseconds around the inline fetch. A call that starts at 1000 and
                // returns at 1350 is reported as 350.
                long startTime = System.currentTimeMillis();
                response.value = RiskStrategyManager.access$getManager(RiskStrategyManager.instance).fetchIdentity(null);
                long duration = System.currentTimeMillis() - startTime;
                ValueHolder finalLevel = new ValueHolder();
                finalLevel.value = ((SourcePair) response.value).getSource();
                // With debug logging on, a stored override replaces the fetched level. The
                // not-null check assumes the second read returns what the first one did.
                if (DebugLogKt.isEnabled() && RiskStrategyManager.access$readCachedStrategy(RiskStrategyManager.instance) != null) {
                    RiskLevel cached = RiskStrategyManager.access$readCachedStrategy(RiskStrategyManager.instance);
                    Intrinsics.checkNotNull(cached);
                    finalLevel.value = cached;
                }
                QueuedTask report;
                // Any level other than level0 is reported as type 1, with its label and the
                // duration.
                if (!Intrinsics.areEqual(finalLevel.value, RiskLevel.COMPANION.getLevel0())) {
                    report = RequestFactoryKt.createRequest(Strings2.decode("")).setEventTypeNumber(Boxing.boxInt(1))
                            .setStringValue(((RiskLevel) finalLevel.value).getLabel())
                            .putNumber(Strings2.decode(""), Boxing.boxLong(duration));
                } else {
                    // level0 is reported as type 2, with the duration plus the error code and
                    // message taken from the response's ApiResponse.
                    report = RequestFactoryKt.createRequest(Strings2.decode("")).setEventTypeNumber(Boxing.boxInt(2))
                            .putNumber(Strings2.decode(""), Boxing.boxLong(duration));
                    // Any Throwable raised while reading the error details is swallowed, so the
                    // report is still queued with the fields already set.
                    try {
                        String codeKey = Strings2.decode("");
                        ApiResponse extra = ((SourcePair) response.value).getExtra();
                        if (extra != null) {
                            NetException error = extra.getException();
                            if (error != null) {
                                errorCode = error.getErrorCode();
                            }
                        }
                        report.putNumber(codeKey, Boxing.boxInt(errorCode));
                        String messageKey = Strings2.decode("");
                        ApiResponse extraForMessage = ((SourcePair) response.value).getExtra();
                        Exception exception;
                        String message;
                        // A missing ApiResponse, exception or message each fall back to an empty
                        // message.
                        if (extraForMessage == null || (exception = extraForMessage.getException()) == null || (message = exception.getMessage()) == null) {
                            message = "";
                        }
                        report.putString(messageKey, message);
                    } catch (Throwable th) {
                    }
                }
                report.enqueue();
                RiskStrategyManager manager = RiskStrategyManager.instance;
                // Only levels 1 to 4 reach updateStrategy, which may still keep the stored level.
                // level0 leaves the stored level untouched.
                if (RiskStrategyManager.access$isBlockedStrategy(manager, (RiskLevel) finalLevel.value)) {
                    RiskStrategyManager.access$applyStrategy(manager, (RiskLevel) finalLevel.value);
                }
                kotlinx.coroutines.v1uBHa_y dispatcher2 = AppDispatchers.getIoDispatcher();
                // The holder itself is passed, so the callback sees finalLevel after the debug
                // override.
                RiskStrategyManager$OnUserLogin$Callback callback = new RiskStrategyManager$OnUserLogin$Callback(this.listener, finalLevel, null);
                this.label = 1;
                if (CoroutineLauncher.withContextSuspend(dispatcher2, callback, this) != coroutine_suspended) {
                    return Sentinel.instance;
                }
                return coroutine_suspended;
            // Both resume points only rethrow a failure from the inner call. Nothing else remains
            // to do.
            case 1:
            case 2:
                ResultKt2.throwOnFailure(value);
                return Sentinel.instance;
            default:
                throw new IllegalStateException(Strings2.decode(""));
        }
    }
}
