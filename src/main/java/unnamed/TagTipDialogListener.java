/*
 * Reacts to the withdraw dialog opened from the tag tip. Each callback runs the interface's
 * default behavior, then sends a request with code 122, the same number TagTipHandler returns as
 * its start step. Confirming starts identity verification for the held price rule, using a
 * DurationCallback that shares the same holder. Both confirm and cancel then advance the tag tip
 * flow 500 ms later through the view pager.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TagTipDialogListener implements WithdrawDialog.WithdrawListener {
    final View anchorView;
    /**
     * Shared with TagTipHandler.showStep and DurationCallback, so all three read the same price
     * rule.
     */
    final ValueHolder<PriceRule> priceRuleHolder;
    /**
     * May be null. In that case, the delayed flow advance after confirm or cancel is skipped.
     */
    final ViewPager2 viewPager;
    final TagTipHandler tagTipHandler;

    TagTipDialogListener(View firstTag, ValueHolder<PriceRule> currentTaskHolder, ViewPager2 viewPager, TagTipHandler tagTipHandler) {
        super();
        this.anchorView = firstTag;
        this.priceRuleHolder = currentTaskHolder;
        this.viewPager = viewPager;
        this.tagTipHandler = tagTipHandler;
    }

    @Override
    public void onShow(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder2.decode(""));
        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withCode(122).send();
    }

    @Override
    public void onConfirm(WithdrawRequest payload) {
        Intrinsics.checkNotNullParameter(payload, StringDecoder2.decode(""));
        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, payload);
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withCode(122).send();
        WithdrawConfirmDialog.WithdrawLauncher withdrawLauncher = WithdrawConfirmDialog.launcher;
        View view = this.anchorView;
        // The anchor view and the held rule must both be non-null; if either is null, this throws
        // before verification starts.
        Intrinsics.checkNotNull(view);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        PriceRule priceRule = this.priceRuleHolder.value;
        Intrinsics.checkNotNull(priceRule);
        withdrawLauncher.verifyIdentity(context, priceRule, payload, new DurationCallback(this.priceRuleHolder, this.tagTipHandler));
        ViewPager2 viewPager = this.viewPager;
        if (viewPager != null) {
            // Runs on the pager's message queue 500 ms later, and the lambda captures only the
            // handler.
            viewPager.postDelayed(() -> retryShow(this.tagTipHandler), 500L);
        }
    }

    @Override
    public void onCancel() {
        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withCode(122).send();
        ViewPager2 viewPager = TagTipDialogListener.this.viewPager;
        if (viewPager != null) {
            viewPager.postDelayed(() -> TagTipDialogListener.this.retryShowLater(TagTipDialogListener.this.tagTipHandler), 500L);
        }
    }

    /**
     * Advances the handler's flow with the first argument left at its default, as mask 1 marks.
     * retryShowLater does exactly the same.
     */
    private static final void retryShow(TagTipHandler tagTipHandler) {
        Intrinsics.checkNotNullParameter(tagTipHandler, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(tagTipHandler, 0, 1, null);
    }

    private static final void retryShowLater(TagTipHandler tagTipHandler) {
        Intrinsics.checkNotNullParameter(tagTipHandler, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(tagTipHandler, 0, 1, null);
    }
}
