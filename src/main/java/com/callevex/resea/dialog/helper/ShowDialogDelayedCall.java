/*
 * Runs the delayed retry of the withdrawal tip dialog as a suspend block: when invoked it calls
 * WithdrawalTipDialogHelper.showDialog once with the captured context, intent and callbacks. It
 * passes showAfterDelay as false, so this retry cannot schedule a further retry. Each invoke
 * builds a fresh copy through create and runs it at once, and the block finishes without ever
 * suspending.
 */
package com.callevex.resea.dialog.helper;

import android.content.Context;
import android.content.Intent;

import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.ResultKt2;
import unnamed.Strings2;
import unnamed.SuspendLambda;
import unnamed.Unit;

@DebugMetadata(c = "com.callevex.resea.dialog.helper.WithdrawalTipDialogHelper$showDialog$8$1", f = "WithdrawalTipDialogHelper.kt", l = {}, m = "invokeSuspend")
final class ShowDialogDelayedCall extends SuspendLambda implements Callback2<ContextProvider, Continuation<? super Unit>, Object> {
    final Context context;
    final WithdrawalTipDialogHelper helper;
    final Intent intent;
    final Function0<Boolean> isTipEnabled;
    final Function0<Unit> onConfirm;

    int label;

    // The arity of 2 given to super matches the two-argument invoke, which takes the receiver and
    // the continuation.
    ShowDialogDelayedCall(WithdrawalTipDialogHelper helper2, Context context, Intent intent, Function0<Boolean> isTipEnabled, Function0<Unit> onConfirm, Continuation<? super ShowDialogDelayedCall> completion) {
        super(2, (Continuation) completion);
        this.helper = helper2;
        this.context = context;
        this.intent = intent;
        this.isTipEnabled = isTipEnabled;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowDialogDelayedCall(helper, context, intent, isTipEnabled, onConfirm, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p, Continuation<? super Unit> completion) {
        return ((ShowDialogDelayedCall) (Object) create(p, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getSentinel();
        // The block never suspends, so label stays 0; any other value means the state machine is
        // in an impossible state and it throws.
        if (label != 0) {
            throw new IllegalStateException(Strings2.decode(""));
        }

        ResultKt2.throwOnFailure(result);
        // Passing false here is what stops the retry chain: if there is still no reward,
        // showDialog returns without launching another delay.
        helper.showDialog(context, intent, isTipEnabled, onConfirm, false);
        return Unit.INSTANCE;
    }
}
