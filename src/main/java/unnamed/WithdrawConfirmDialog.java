/*
 * Shows a full-screen confirmation dialog for a withdrawal, and through the nested
 * WithdrawLauncher runs the eligibility, risk and submission calls behind it. The dialog edits a
 * WithdrawRequest in place: onCreate narrows the list of payment sources, makes sure a valid
 * source is selected, then binds the fee tip, amount, icon and payee fields, and adapter picks
 * write the chosen source back into that request. A confirm tap is debounced and passed to the
 * onConfirm check, then handed to WithdrawListener.onWithdraw with this dialog, and the dialog
 * does not dismiss itself on that path. A static flag, set in show and cleared in dismiss, lets
 * showDialog refuse to open a second dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as its own click handler, lifecycle callback, nested-dialog listener and adapter
 * SelectionListener, so every path that changes the selected source goes through one instance.
 */
public final class WithdrawConfirmDialog extends BaseDialog implements View.OnClickListener, LifecycleCallbacks, WithdrawDialog.WithdrawListener, SelectionListener {
    /** Shared launcher helpers for the withdraw dialog. */
    public static final WithdrawLauncher launcher = new WithdrawLauncher(null);

    /**
     * Static, so every instance shares it: true from show until dismiss, and read by
     * WithdrawLauncher.isShowing to block a second dialog.
     */
    private static boolean showing;

    /**
     * Holds the binding built lazily by RdmAcSureBindingInflater; getBinding casts each read to
     * RdmAcSureDialogBinding.
     */
    private final Lazy binding;
    /**
     * The request being edited. setupList, selectItem and onSelected replace its selected source
     * (extra), and bindState and onClick dereference its config without a null check, so those
     * paths need a config.
     */
    private WithdrawRequest  withdrawState;
    /**
     * Candidate payment sources. Set in the constructor and possibly narrowed in setupList before
     * updateFee and onSelected test eligibility against it.
     */
    private List<Tag> items;
    private WithdrawListener  listener;
    /** Invoked with this dialog from onAccountChanged. */
    private Transform<? super WithdrawConfirmDialog, Unit> onDismiss;
    /** Checks the request when the confirm button is tapped; a failed result stops the withdrawal. */
    private Transform<? super WithdrawRequest, AppHolder> onConfirm;
    /**
     * Millis of the last accepted confirm tap. It starts at 0, so the first tap passes the
     * debounce.
     */
    private long lastClickTime;

    private WithdrawConfirmDialog(Context context,
                            WithdrawRequest withdrawState,
                            WithdrawListener listener,
                            Transform<? super WithdrawConfirmDialog, Unit> onDismiss,
                            Transform<? super WithdrawRequest, AppHolder> onConfirm) {
        super(context, R.style.transparent_dialog);
        this.withdrawState = withdrawState;
        this.listener = listener;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        // The filter flag is true when the config's unit equals FeeType two, or equals FeeType
        // five and the config is valid. With no config, the kind is null and the flag is false.
        // Example: unit five with isValid false gives false.
        items = RewardTaskManager.INSTANCE.getSourcesFiltered(
                withdrawState.getConfig() != null ? withdrawState.getConfig().getKind() : null,
                withdrawState.getConfig() != null && Preconditions2.areEqual(withdrawState.getConfig().getUnit(), FeeType.Companion.getTwo()) ||
                        (withdrawState.getConfig() != null && Preconditions2.areEqual(withdrawState.getConfig().getUnit(), FeeType.Companion.getFive()) &&
                                withdrawState.getConfig().isValid()));
        // Lazy, so the view tree is inflated only when getBinding is first called, which happens
        // in onCreate through setContentView.
        binding = LazyFactory.create(new RdmAcSureBindingInflater(context));
    }

    /**
     * Public entry used by WithdrawLauncher.showDialog with a null marker; it only delegates to
     * the private constructor.
     */
    public WithdrawConfirmDialog(Context context,
                           WithdrawRequest withdrawState,
                           WithdrawListener listener,
                           Transform onDismiss,
                           Transform onConfirm,
                           ConstructorMarker marker) {
        this(context, withdrawState, listener, onDismiss, onConfirm);
    }

    /**
     * Reflects the static flag, not the state of any particular instance.
     */
    public static boolean isDialogShowing() {
        return showing;
    }

    private RdmAcSureDialogBinding getBinding() {
        return (RdmAcSureDialogBinding) binding.getValue();
    }

    /**
     * Centres the window and stretches it to match its parent in both directions. The window is
     * re-read and null-checked before each use, so this expects the dialog to already have a
     * window.
     */
    private void configureWindow() {
        Window window = getWindow();
        Preconditions2.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        window = getWindow();
        Preconditions2.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window = getWindow();
        Preconditions2.checkNotNull(window);
        window.setAttributes(layoutParams);
    }

    private void bindClicks() {
        getBinding().nameText.setOnClickListener(this);
        getBinding().editNameIcon.setOnClickListener(this);
        getBinding().acText.setOnClickListener(this);
        getBinding().editAcIcon.setOnClickListener(this);
        getBinding().button.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
    }

    /**
     * Picks the amount text by unit. Unit two shows the rule's label. Unit five with steps shows
     * the scaled total when it is positive, else the adjusted quantity. Unit five without steps
     * but with a positive seq shows discount plus adjusted quantity. Any other case, including
     * every other unit, shows the adjusted quantity. Example: unit five, no steps, seq 1, discount
     * 2 and adjusted quantity 10 show the formatted 12. The config is dereferenced at the first
     * test, so it must not be null.
     */
    private void bindState(WithdrawRequest withdrawState) {
        PriceRule priceRule = withdrawState.getConfig();
        if (Preconditions2.areEqual(priceRule.getUnit(), FeeType.Companion.getTwo())) {
            getBinding().rewardText.setText(priceRule.getLabel());
        } else if (Preconditions2.areEqual(withdrawState.getConfig() != null ? withdrawState.getConfig().getUnit() : null, FeeType.Companion.getFive())) {
            PriceRule withdrawRule = withdrawState.getConfig();
            Preconditions2.checkNotNull(withdrawRule);
            if (withdrawRule.hasSteps()) {
                double finalValue = withdrawRule.getScaledTotal();
                if (finalValue > 0) {
                    getBinding().rewardText.setText(
                            MoneyFormatKt.formatMoney$default(Double.valueOf(finalValue), false, false, 6, null));
                } else {
                    getBinding().rewardText.setText(
                            MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null));
                }
            } else if (priceRule.getSeq() > 0) {
                getBinding().rewardText.setText(
                        MoneyFormatKt.formatMoney$default(priceRule.getDiscount() + priceRule.getAdjustedQuantity(), false, false, 6, null));
            } else {
                getBinding().rewardText.setText(
                        MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null));
            }
        } else {
            getBinding().rewardText.setText(
                    MoneyFormatKt.formatMoney$default(priceRule.getAdjustedQuantity(), false, false, 6, null));
        }

        // A missing source, or a source with no icon, clears the image instead of leaving the
        // previous source's icon in place.
        Integer icon = withdrawState.getExtra() != null ? PaymentEventReporter.getProviderIcon(withdrawState.getExtra()) : null;
        if (icon == null) {
            getBinding().payImage.setImageDrawable(null);
        } else {
            getBinding().payImage.setImageResource(icon);
        }
        // Tag is shown as the name text and type as the account text; onClick reads them back the
        // same way.
        getBinding().nameText.setText(withdrawState.getTag());
        getBinding().acText.setText(withdrawState.getType());
    }

    /**
     * Lays the sources out three per row. With no selected source, nothing is filtered and no
     * adapter is set. When the config code is not 1, the list is cut down to entries equal to the
     * selected source. Then, if the remaining list is non-empty but lacks the selection, its first
     * entry becomes the selection. So the adapter always receives a selection that is in its list,
     * unless the list is empty.
     */
    private void setupList() {
        getBinding().appList.setLayoutManager(new GridLayoutManager(getBinding().getRoot().getContext(), 3));
        if (withdrawState.getExtra() != null) {
            if (withdrawState.getConfig() != null && withdrawState.getConfig().getCode() != 1) {
                // Keep only the entries matching the selected payment method.
                Collection<Tag> matching = new ArrayList<>();
                for (Tag method : items) {
                    if (Preconditions2.areEqual(method, withdrawState.getExtra())) {
                        matching.add(method);
                    }
                }

                // Replaces the field, so the narrowed list is what updateFee and onSelected later
                // pass to isEligible.
                items = new java.util.ArrayList<>(matching);
            }

            if (!items.isEmpty() && !items.contains(withdrawState.getExtra())) {
                withdrawState.setExtra(items.get(0));
            }

            RecyclerView appList = getBinding().appList;
            PriceRule rule = withdrawState.getConfig();
            // The adapter gets its own copy of the list, so later reassignments of items do not
            // reach it.
            List list = new java.util.ArrayList<>(items);
            Tag item = withdrawState.getExtra();
            Preconditions2.checkNotNull(item);
            appList.setAdapter(new AppListAdapter(rule, list, item, this, false, 16, null));
        }

    }

    /**
     * Shows the fee tip only when the config is eligible for the current sources and the selected
     * source's name equals the default Tag's name. The tip text is the fee string followed by the
     * bonus rate. For unit five with steps and a positive scaled total, this also sets the amount
     * text, which bindState sets again right after in onCreate.
     */
    private void updateFee() {
        // The fee tip shows only for the default payment method when the rule applies.
        boolean value = false;
        if (withdrawState.getConfig() != null && withdrawState.getConfig().isEligible(items)) {
            Tag var4 = withdrawState.getExtra();
            String var10000 = var4 != null ? var4.getName() : null;
            value = Preconditions2.areEqual(var10000, Tag.Companion.getDefault().getName());
        }

        View var6 = getBinding().commissionTipsText;
        Preconditions2.checkNotNullExpressionValue(var6, StringDecoder.decode(""));
        var6.setVisibility(value ? View.VISIBLE : View.GONE);
        getBinding().commissionTipsText.setText(getContext().getResources().getString(R.string.string_process_fee) + (withdrawState.getConfig() != null ? Double.valueOf(withdrawState.getConfig().getBonusRate()) : null));
        if (Preconditions2.areEqual(withdrawState.getConfig() != null ? withdrawState.getConfig().getUnit() : null, FeeType.Companion.getFive())) {
            PriceRule withdrawRule = withdrawState.getConfig();
            Preconditions2.checkNotNull(withdrawRule);
            if (withdrawRule.hasSteps()) {
                double finalValue = withdrawRule.getScaledTotal();
                if (finalValue > 0) {
                    getBinding().rewardText.setText(
                            MoneyFormatKt.formatMoney$default(Double.valueOf(finalValue), false, false, 6, null));
                }
            }
        }

    }

    /**
     * These overrides pass straight to the interfaces' default implementations: onTasksChanged
     * runs stopDefault, and onAccountChanged runs startDefault before the onDismiss callback.
     */
    @Override
    public void onTasksChanged() {
        LifecycleCallbacks.DefaultImpls.stopDefault(this);
    }

    @Override
    public void onShow(Dialog dialog) {
        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
    }

    /**
     * Unlike onSelected, this rebinds everything bindState covers (amount, icon, name, account)
     * but leaves the fee tip as it is.
     */
    public void selectItem(Tag item) {
        withdrawState.setExtra(item);
        bindState(withdrawState);
    }

    @Override
    public void onAccountChanged() {
        LifecycleCallbacks.DefaultImpls.startDefault(this);
        if (onDismiss != null) {
            onDismiss.invoke(this);
        }

    }

    /**
     * Called by the adapter on a pick. It updates the selected source and sets the fee tip's
     * visibility by the same rule as updateFee, but leaves the amount text and icon unchanged.
     */
    @Override
    public void onSelected(Tag item) {
        Preconditions2.checkNotNullParameter(item, StringDecoder.decode(""));
        withdrawState.setExtra(item);
        View var3 = getBinding().commissionTipsText;
        Preconditions2.checkNotNullExpressionValue(var3, StringDecoder.decode(""));
        // The fee tip shows only for the default payment method when the rule applies.
        boolean value = false;
        if (withdrawState != null && withdrawState.getConfig() != null && withdrawState.getConfig().isEligible(items)) {
            value = Preconditions2.areEqual(item.getName(), Tag.Companion.getDefault().getName());
        }

        var3.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Unregisters the UI listener added in onCreate and clears the static flag, so the launcher
     * can open a new dialog afterwards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RewardTaskManager.INSTANCE.removeUiListener((LifecycleCallbacks)this);
        showing = false;
    }

    @Override
    public void onConfirm(WithdrawRequest request) {
        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, request);
    }

    /**
     * Read by the nested listeners built in onClick, which forward their confirmed request to this
     * listener together with this dialog.
     */
    public WithdrawListener getListener() {
        return listener;
    }

    /**
     * Back cancels the dialog and also reports onCancel. The close button only calls dismiss and
     * reports nothing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    public void onCancel() {
        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
    }

    @Override
    public void onClick(View v) {
        // The name text, the account text and their edit icons all open the same edit flow.
        boolean editClicked = Preconditions2.areEqual(v, getBinding().nameText) || Preconditions2.areEqual(v, getBinding().editNameIcon) ||
                Preconditions2.areEqual(v, getBinding().acText) || Preconditions2.areEqual(v, getBinding().editAcIcon);
        String region = "";
        if (editClicked) {
            String textName = withdrawState.getTag();
            String textAc = withdrawState.getType();
            Tag item = withdrawState.getExtra();
            PriceRule rule = withdrawState.getConfig();
            if (item != null) {
                String itemName = item.getName();
                if (itemName != null) {
                    region = itemName;
                }
            }
            // Before either branch, the config's region is set to the selected source's name, or
            // to empty when there is no source or no name. The config must be non-null here.
            rule.setRegion(region);

            // With both name and account filled in, the edit screen opens prefilled; if either is
            // empty, it opens with no name or account. Both values must be non-null for the length
            // checks.
            if (textName.length() != 0 && textAc.length() != 0) {
                RewardsLauncher rewardsLauncher = new RewardsLauncher();
                Context context = getBinding().getRoot().getContext();
                PriceRule currentRule = withdrawState.getConfig();
                // Forwards a request confirmed in the edit screen to this dialog's listener as if
                // it had been confirmed here, without running the onConfirm check.
                WithdrawDialog.WithdrawListener withdrawListener = new WithdrawDialog.WithdrawListener() {
                    @Override
                    public void onShow(Dialog dialog) {
                        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
                    }

                    @Override
                    public void onConfirm(WithdrawRequest info) {
                        Preconditions2.checkNotNullParameter(info, StringDecoder.decode(""));
                        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, info);
                        WithdrawListener listener = WithdrawConfirmDialog.this.getListener();
                        if (listener != null) {
                            listener.onWithdraw(WithdrawConfirmDialog.this, info);
                        }

                    }

                    @Override
                    public void onCancel() {
                        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
                    }
                };
                Preconditions2.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                RewardsLauncher.showRewards(rewardsLauncher,
                        context, currentRule, textName, textAc, item, null, true, false, withdrawListener, 160, null);
            } else {
                RewardsLauncher rewardsLauncher = new RewardsLauncher();
                Context context = getBinding().getRoot().getContext();
                Preconditions2.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                // Same forwarding as in the prefilled branch, for the case where name or account
                // is empty.
                RewardsLauncher.showRewards(rewardsLauncher, context, withdrawState.getConfig(), null, null, item, null, true, false, new WithdrawDialog.WithdrawListener() {
                    @Override
                    public void onShow(Dialog dialog) {
                        WithdrawDialog.WithdrawListener.DefaultImpls.onShow(this, dialog);
                    }

                    @Override
                    public void onConfirm(WithdrawRequest info) {
                        Preconditions2.checkNotNullParameter(info, StringDecoder.decode(""));
                        WithdrawDialog.WithdrawListener.DefaultImpls.onConfirm(this, info);
                        WithdrawListener listener = WithdrawConfirmDialog.this.getListener();
                        if (listener != null) {
                            listener.onWithdraw(WithdrawConfirmDialog.this, info);
                        }

                    }

                    @Override
                    public void onCancel() {
                        WithdrawDialog.WithdrawListener.DefaultImpls.onCancel(this);
                    }
                }, 172, null);
            }
        } else if (Preconditions2.areEqual(v, getBinding().button)) {
            // Ignore taps fired before the debounce window closes.
            long now = System.currentTimeMillis();
            // Taps within 500 ms of the last accepted tap are dropped and do not move
            // lastClickTime. Example: with a tap accepted at 10000, a tap at 10400 is ignored (400
            // ≤ 500) and one at 10600 is accepted.
            if (now - lastClickTime <= 500L) {
                return;
            }

            lastClickTime = now;
            PriceRule rule = withdrawState.getConfig();
            Tag item = withdrawState.getExtra();
            if (item != null) {
                String itemName = item.getName();
                if (itemName != null) {
                    region = itemName;
                }
            }
            // The region is written to the config before the request is built from that same
            // config reference.
            rule.setRegion(region);
            WithdrawRequest request = new WithdrawRequest(withdrawState.getTag(), withdrawState.getType(), withdrawState.getConfig(), withdrawState.getValue(), withdrawState.getExtra());
            // Let the confirm callback reject the request first.
            if (onConfirm != null) {
                AppHolder level = onConfirm.invoke(request);
                // A failed check shows its tip and returns, so the listener is not told and the
                // dialog stays open.
                if (!level.isSuccess()) {
                    TipToaster.INSTANCE.showTip(level);
                    return;
                }
            }

            // The dialog is not dismissed here; the listener receives this dialog and decides
            // whether to close it.
            if (listener != null) {
                listener.onWithdraw(this, request);
            }
        } else if (Preconditions2.areEqual(v, getBinding().closeButton)) {
            this.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and window layout are set before super.onCreate. The UI listener
        // registered below is removed again in dismiss.
        this.setContentView((View)getBinding().getRoot());
        configureWindow();
        super.onCreate(savedInstanceState);
        RewardTaskManager.INSTANCE.addUiListener((LifecycleCallbacks)this);
        // Touches outside the dialog do not close it, but back still does.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        // setupList runs first because it may replace the selected source and narrow items, which
        // updateFee and bindState then read.
        setupList();
        updateFee();
        bindClicks();
        bindState(withdrawState);
    }

    @Override
    public void show() {
        // Sets the static flag only after super.show, then notifies the listener through
        // onDismissed.
        super.show();
        showing = true;
        if (listener != null) {
            listener.onDismissed();
        }

    }

    /** Factory helpers for presenting the confirmation dialog. */
    public static final class WithdrawLauncher {
        private WithdrawLauncher() {
        }

        public WithdrawLauncher(ConstructorMarker marker) {
            this();
        }

        /**
         * Calls {@link #performWithdraw} and fills in the arguments whose bits are set in {@code mask}.
         */
        public static AppHolder performWithdrawDefaults(WithdrawLauncher launcher,
                                                          PriceRule rule,
                                                          Dialog dialog,
                                                          String name,
                                                          String account,
                                                          String type,
                                                          String message,
                                                          Context context,
                                                          long listener,
                                                          int mask,
                                                          Object marker) {
            // Each set bit replaces one argument with a default: 0x2 drops the dialog, 0x4 takes
            // the name from the selected method (empty if there is none or it has no name), 0x8
            // and 0x10 take the default account and type, 0x20 empties the message, 0x40 drops the
            // context, and 0x80 zeroes the passed-through long. Example: mask 0x22 calls
            // performWithdraw with no dialog and an empty message, and the other arguments as
            // given.
            Dialog actualDialog = (mask & 2) != 0 ? null : dialog;
            String actualName;
            if ((mask & 4) != 0) {
                Tag selected = RewardTaskManager.INSTANCE.getSelectedMethod();
                if (selected != null) {
                    actualName = selected.getName();
                    if (actualName == null) {
                        actualName = "";
                    }
                } else {
                    actualName = "";
                }
            } else {
                actualName = name;
            }
            return launcher.performWithdraw(rule, actualDialog, actualName,
                    (mask & 8) != 0 ? RewardTaskManager.INSTANCE.getDefaultAccount() : account,
                    (mask & 0x10) != 0 ? RewardTaskManager.INSTANCE.getDefaultType() : type,
                    (mask & 0x20) == 0 ? message : "",
                    (mask & 0x40) == 0 ? context : null,
                    (mask & 0x80) != 0 ? 0L : listener);
        }

        /**
         * Displays the confirmation dialog unless one is already showing.
         *
         * @param context plain context used to construct the dialog
         * @param state   pre-populated withdraw state snapshot
         * @param listener optional listener notified about dialog callbacks
         * @param onDismiss optional callback invoked from the dialog's onLifecycleStop
         * @param onConfirm optional callback executed prior to dispatching a request
         */
        public void showDialog(Context context,
                               WithdrawRequest state,
                               WithdrawListener listener,
                               Transform<? super WithdrawConfirmDialog, Unit> onDismiss,
                               Transform<? super WithdrawRequest, AppHolder> onConfirm) {
            Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(state, StringDecoder.decode(""));
            // While the static flag is set, the call does nothing and no callback is told, so this
            // launcher opens at most one dialog at a time.
            if (isShowing()) {
                return;
            }
            WithdrawConfirmDialog dialog = new WithdrawConfirmDialog(context, state, listener, onDismiss, onConfirm, null);
            dialog.show();
        }

        /**
         * Runs the withdrawal for the given rule, dismissing the dialog on success and showing a tip on failure.
         *
         * @param rule routing configuration selected by the user
         * @param dialog optional dialog that should be dismissed on success
         * @param name payee name to include with the submission
         * @param account account number associated with the payout
         * @param type payout type identifier
         * @param message note sent along with the request
         * @param context UI context used to show toasts
         * @param listener value passed through to the withdraw requests
         * @return rating outcome describing success or failure reason
         */
        public AppHolder performWithdraw(PriceRule rule,
                                           Dialog dialog,
                                           String name,
                                           String account,
                                           String type,
                                           String message,
                                           Context context,
                                           long listener) {
            // Tries routes in a fixed order and takes the first that matches: disabled manager,
            // then a timed task with an exempt rule, a primary task with a fixed rule, unit two, a
            // positive serial, and finally a plain task request. So a rule that is both exempt and
            // fixed, with both tasks present, goes through requestPayout.
            Preconditions2.checkNotNullParameter(rule, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(name, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(account, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(type, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(message, StringDecoder.decode(""));
            // When the manager is disabled, the call ends here with the disabled status and its
            // tip, and no request is made.
            if (!RewardTaskManager.INSTANCE.isEnabled()) {
                TipToaster.INSTANCE.showTip(AppHolder.companion.getDisabled());
                return AppHolder.companion.getDisabled();
            }

            if (RewardTaskManager.INSTANCE.hasTimedTask() && rule.isExempt()) {
                AppHolder status2 = RewardTaskManager.INSTANCE.requestPayout(rule.getDeadline());
                if (status2.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    TipToaster.INSTANCE.showTip(status2);
                }

                return status2;
            }

            if (RewardTaskManager.INSTANCE.hasPrimaryTask() && rule.isFixed()) {
                // The pair's second value is a message shown as a toast only on success, when a
                // context was given and the message is non-empty.
                Pair2<AppHolder, String> pair = RewardTaskManager.INSTANCE.requestWithdraw(name, account, type, message,
                        rule.lookupRate(), listener);
                AppHolder result = pair.getFirst();
                String tip = pair.getSecond();
                if (result.isSuccess()) {
                    try {
                        if (context != null && tip.length() > 0) {
                            ToastHelper.Companion.show(ToastHelper.mode, context, tip, 0, 4, null);
                        }
                    } catch (Exception e) {
                        // A failed toast does not affect the withdrawal result.
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    TipToaster.INSTANCE.showTip(result);
                }

                return result;
            }

            AppHolder status3;
            if (Preconditions2.areEqual(rule.getUnit(), FeeType.Companion.getTwo())) {
                // In this branch the dialog is dismissed whatever the status, the message is
                // toasted when present, no failure tip is shown, and the status is returned as it
                // is.
                if (Preconditions2.areEqual(rule.getName(), StringDecoder.decode(""))) {
                    Pair2<AppHolder, String> pair = PaymentScheduler.INSTANCE.activateRecordWithTip(
                            rule.getKind(), name, account, type, message, listener);
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (context != null && !TextUtils.isEmpty(pair.getSecond())) {
                        ToastHelper.Companion.show(ToastHelper.mode, context, pair.getSecond(), 0, 4, null);
                    }

                    return pair.getFirst();
                }

                boolean activate = Preconditions2.areEqual(rule.getName(), StringDecoder.decode(""));
                int kind = rule.getKind();
                if (activate) {
                    Pair2<AppHolder, String> pair = PaymentScheduler.INSTANCE.activateRecord(
                            kind, name, account, type, message, listener);
                    status3 = pair.getFirst();
                    String tip = pair.getSecond();
                    if (status3.isSuccess()) {
                        try {
                            if (context != null && tip.length() > 0) {
                                ToastHelper.Companion.show(ToastHelper.mode, context, tip, 0, 4, null);
                            }
                        } catch (Exception e) {
                            // A failed toast does not affect the withdrawal result.
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // Not toasted here; success and failure are handled by the shared tail below.
                    status3 = PaymentScheduler.INSTANCE.activateWithCallback(
                            kind, name, account, type, message, listener, new RecordTaskAction(rule));
                }
            } else if (rule.getSerial() > 0) {
                // The arguments go in the order type, account, name, unlike requestWithdraw, which
                // takes name, account, type.
                status3 = WithdrawRouter.INSTANCE.withdrawByRate(rule.getUnit().getCode(), rule.getKind(),
                        type, account, name, "");
            } else {
                status3 = RewardTaskManager.INSTANCE.requestTask(rule.getUnit().getCode(), rule.getKind());
            }

            // Shared tail for the remaining unit-two, serial and plain-task routes: success
            // dismisses the dialog, failure shows the tip, and the status is returned either way.
            if (status3.isSuccess()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                TipToaster.INSTANCE.showTip(status3);
            }

            return status3;
        }

        public boolean isShowing() {
            return WithdrawConfirmDialog.isDialogShowing();
        }

        /**
         * Performs the pre-submission risk checks before enqueuing a withdrawal.
         *
         * @param context UI context responsible for surfacing overlays
         * @param state current rule selection the user wants to submit
         * @param result contextual metadata describing the pending withdrawal
         * @param listener callback receiving the resulting delay in milliseconds
         */
        public void verifyIdentity(Context context,
                                   PriceRule state,
                                   WithdrawRequest result,
                                   Transform<? super Long, Unit> listener) {
            Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(state, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(result, StringDecoder.decode(""));
            Preconditions2.checkNotNullParameter(listener, StringDecoder.decode(""));
            final ValueHolder<LoadingDialog> holder = new ValueHolder<>();
            // For unit five, the manager's source info is applied to the rule before the checks
            // below read it.
            if (Preconditions2.areEqual(state.getUnit(), FeeType.Companion.getFive())) {
                RewardTaskManager.INSTANCE.applySourceInfo(state);
            }

            // Only unit two, or unit five with a valid rule, goes through the risk check; any
            // other rule reports a delay of 0 at once. Example: unit five with isValid false calls
            // the listener with 0. When the manager is disabled, the tip is shown and the listener
            // is never called.
            if (!Preconditions2.areEqual(state.getUnit(), FeeType.Companion.getTwo())
                    && (!Preconditions2.areEqual(state.getUnit(), FeeType.Companion.getFive()) || !state.isValid())) {
                listener.invoke(0L);
            } else if (!RewardTaskManager.INSTANCE.isEnabled()) {
                TipToaster.INSTANCE.showTip(AppHolder.companion.getDisabled());
            } else {
                // The risk check receives the quantity narrowed to float and the request's type;
                // ConfirmCallback is handed the rule and the caller's listener.
                RiskManager.INSTANCE.checkRiskWithdraw(
                        (float)state.getQuantity(),
                        result.getType(),
                        new LoadingDialogCallback(holder, context),
                        new InterceptToastAction(context),
                        new ConfirmCallback(state, listener)
                );
            }
        }

        /**
         * A positive serial passes at once, before even the enabled check. After that, a timed
         * task with an exempt rule passes unless its period is High and its quantity is below a
         * positive margin: margin 10 with quantity 8 is blocked, while margin 0 passes. Otherwise
         * the primary-task, unit-two and task-start checks decide, and any failure shows its tip
         * before it is returned.
         */
        public AppHolder checkEligibility(PriceRule state) {
            Preconditions2.checkNotNullParameter(state, StringDecoder.decode(""));
            if (state.getSerial() > 0) {
                return AppHolder.companion.getSuccess();
            }
            if (!RewardTaskManager.INSTANCE.isEnabled()) {
                TipToaster.INSTANCE.showTip(AppHolder.companion.getDisabled());
                return AppHolder.companion.getDisabled();
            }
            if (RewardTaskManager.INSTANCE.hasTimedTask() && state.isExempt()) {
                if (Preconditions2.areEqual(state.getPeriod(), PaymentMethod2.FACTORY.getHigh()) && state.getQuantity() < state.getMargin() && state.getMargin() > 0.0D) {
                    TipToaster.INSTANCE.showTip(AppHolder.companion.getBlocked());
                    return AppHolder.companion.getBlocked();
                }
                return AppHolder.companion.getSuccess();
            }

            AppHolder status2;
            if (RewardTaskManager.INSTANCE.hasPrimaryTask() && state.isFixed()) {
                status2 = RewardTaskManager.INSTANCE.getCheckWithdrawEligibility();
            } else if (Preconditions2.areEqual(state.getUnit(), FeeType.Companion.getTwo())) {
                if (Preconditions2.areEqual(state.getName(), StringDecoder.decode(""))) {
                    status2 = AppHolder.companion.getSuccess();
                } else {
                    status2 = PaymentScheduler.INSTANCE.checkActivationState(state.getKind());
                }
            } else {
                status2 = RewardTaskManager.INSTANCE.checkTaskStart(state.getUnit().getCode(), state.getKind(), true);
            }

            if (status2.isSuccess()) {
                return status2;
            }
            TipToaster.INSTANCE.showTip(status2);
            return status2;
        }
    }

    public interface WithdrawListener {
        /**
         * Called when the user confirms a withdrawal request.
         */
        void onWithdraw(Dialog dialog, WithdrawRequest userLimit);

        /**
         * Called after the dialog is shown.
         */
        void onDismissed();

        /**
         * Called when the user presses back.
         */
        void onCancel();

        /**
         * Fallback bodies for a listener: onWithdrawDefault only null-checks its arguments, and
         * onCancelDefault does nothing.
         */
        final class WithdrawListenerDefaults {
            public static void onWithdrawDefault(WithdrawListener listener, Dialog dialog, WithdrawRequest request) {
                Preconditions2.checkNotNullParameter(dialog, StringDecoder.decode(""));
                Preconditions2.checkNotNullParameter(request, StringDecoder.decode(""));
            }

            public static void onCancelDefault(WithdrawListener listener) {
            }
        }
    }

}
