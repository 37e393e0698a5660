/*
 * Shows a full-screen dialog that asks for usage access, credits a one-time reward once access is
 * granted, and reports each step to Analytics. The companion's showInstallPrompt and
 * showOpenPrompt build a dialog, store it in the static instance, and show it only when
 * checkAndReport finds the permission missing. The action button opens the usage-access settings.
 * When the window later regains focus, checkAndReport runs again and, on success, dismisses the
 * dialog 300 ms later. Reward amounts come from two static lazies over StatsSummary shared by
 * every dialog, and flags in PlaybackPrefs keep the credit and its events from repeating.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGView;

public final class PermissionDialog extends BaseDialog implements View.OnClickListener, DialogCallbacks {
    public static final PermissionDialogCompanion companion = new PermissionDialogCompanion(null);
    /**
     * Both amounts are read through LazyFactory wrappers shared by all dialogs; the companion's
     * private getters unbox them to int for display, crediting and events.
     */
    private static final Lazy<Integer> totalCount = LazyFactory.create(TotalCountProvider.INSTANCE);
    private static final Lazy<Integer> grantedCount = LazyFactory.create(GrantedCountProvider.INSTANCE);
    /**
     * Holds the dialog most recently built by the companion; onDismissed and the companion's
     * dismiss handlers reset it to null, and showInstallPrompt and showOpenPrompt reset it when
     * the permission is already present.
     */
    private static PermissionDialog instance;
    /**
     * Selects the event type sent to Analytics, 1 when true and 2 when false, and when true also
     * adds the 106 event on create and on dismiss.
     */
    private final boolean installMode;
    /**
     * When true, regaining window focus skips the permission check, so the dialog never closes
     * itself and has to be closed by a button.
     */
    private final boolean skipAutoDismiss;
    /**
     * Every view lazy goes through getBindingOf, so the binding is created by whichever view or
     * getBinding call comes first, normally setContentView in onCreate.
     */
    private final Lazy binding;
    private final Lazy actionButton;
    private final Lazy titleView;
    private final Lazy messageView;
    private final Lazy closeButton;
    private final Lazy animationView;

    /**
     * Only stores the two flags and wires the lazies; no view is looked up until one of the
     * getters is first called.
     */
    public PermissionDialog(Context context, boolean installMode, boolean skipAutoDismiss) {
        super(context, R.style.transparent_dialog);
        Preconditions2.checkNotNullParameter(context, Strings2.decode(""));
        this.installMode = installMode;
        this.skipAutoDismiss = skipAutoDismiss;
        binding = LazyFactory.create(new PermissionGuideBindingFactory(context));
        final class ActionButtonInitializer extends Lambda<TextView> implements Function0<TextView> {
            ActionButtonInitializer() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView actionButton = PermissionDialog.getBindingOf(PermissionDialog.this).actionButton;
                Preconditions2.checkNotNullExpressionValue(actionButton, Strings2.decode(""));
                return actionButton;
            }
        }
        actionButton = LazyFactory.create(new ActionButtonInitializer());
        final class TitleViewInitializer extends Lambda<TextView> implements Function0<TextView> {
            TitleViewInitializer() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView descriptionOne = PermissionDialog.getBindingOf(PermissionDialog.this).descriptionOne;
                Preconditions2.checkNotNullExpressionValue(descriptionOne, Strings2.decode(""));
                return descriptionOne;
            }
        }
        titleView = LazyFactory.create(new TitleViewInitializer());
        final class MessageViewInitializer extends Lambda<TextView> implements Function0<TextView> {
            MessageViewInitializer() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView view = PermissionDialog.getBindingOf(PermissionDialog.this).descriptionTwo;
                Preconditions2.checkNotNullExpressionValue(view, Strings2.decode(""));
                return view;
            }
        }
        messageView = LazyFactory.create(new MessageViewInitializer());
        final class CloseButtonInitializer extends Lambda<ImageView> implements Function0<ImageView> {
            CloseButtonInitializer() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                // Unlike the other initializers this one does not check for null; getCloseButton
                // does that check when the value is read.
                return PermissionDialog.getBindingOf(PermissionDialog.this).closeButton;
            }
        }
        closeButton = LazyFactory.create(new CloseButtonInitializer());
        final class AnimationViewInitializer extends Lambda<PAGView> implements Function0<PAGView> {
            AnimationViewInitializer() {
                super(0);
            }

            @Override
            public final PAGView invoke() {
                PAGView view = PermissionDialog.getBindingOf(PermissionDialog.this).image;
                Preconditions2.checkNotNullExpressionValue(view, Strings2.decode(""));
                return view;
            }
        }
        animationView = LazyFactory.create(new AnimationViewInitializer());
    }

    // Bit 4 of the mask marks skipAutoDismiss as not given, so it defaults to false.
    public PermissionDialog(Context context, boolean installMode, boolean skipAutoDismiss, int defaultsMask, DefaultArgsMarker defaultConstructorMarker) {
        this(context, installMode, (defaultsMask & 4) != 0 ? false : skipAutoDismiss);
    }

    public static final void setInstance(PermissionDialog permissionDialog) {
        instance = permissionDialog;
    }

    public static final PermissionDialog getInstance() {
        return instance;
    }

    private final TextView getMessageView() {
        return (TextView) messageView.getValue();
    }

    /**
     * Called from the show listener installed in onCreate, so AppConfig learns that this dialog is
     * open.
     */
    private static final void onShown(PermissionDialog it, DialogInterface dialogInterface) {
        Preconditions2.checkNotNullParameter(it, Strings2.decode(""));
        AppConfig.INSTANCE.onOpened(it);
    }

    /**
     * Posted by onWindowFocusChanged with a 300 ms delay, so the dialog closes after the focus
     * callback has returned.
     */
    private static final void dismissDelayed(PermissionDialog it) {
        Preconditions2.checkNotNullParameter(it, Strings2.decode(""));
        it.dismiss();
    }

    /**
     * Clears the static instance only while it still refers to this dialog, so a newer dialog
     * stored by the companion in the meantime is kept.
     */
    private static final void onDismissed(PermissionDialog it, DialogInterface dialogInterface) {
        Preconditions2.checkNotNullParameter(it, Strings2.decode(""));
        AppConfig.INSTANCE.onClosed(it);
        if (instance == it) {
            instance = null;
        }
    }

    private final View getCloseButton() {
        Object value = closeButton.getValue();
        Preconditions2.checkNotNullExpressionValue(value, Strings2.decode(""));
        return (View) value;
    }

    private final PAGView getAnimationView() {
        return (PAGView) animationView.getValue();
    }

    public static final Lazy getGrantedCountLazy() {
        return grantedCount;
    }

    public static final Lazy getTotalCountLazy() {
        return totalCount;
    }

    /**
     * Runs checkAndReport, so a true result means the permission is present and any pending credit
     * has already been made and reported.
     */
    public static final boolean canShow(PermissionDialog dialog, int eventType) {
        return dialog.checkAndReport(eventType);
    }

    private final TextView getTitleView() {
        return (TextView) titleView.getValue();
    }

    private final TextView getActionButton() {
        return (TextView) actionButton.getValue();
    }

    private final DialogPermissionGuideBinding getBinding() {
        return (DialogPermissionGuideBinding) binding.getValue();
    }

    // Credits the reward once after usage access is granted, reports it, and stores the permission state.
    private final boolean checkAndReport(int eventType) {
        // The result is returned and also stored through setMuted at the end, whichever way it
        // turns out.
        boolean hasPermission = UsageStatsHelper.INSTANCE.hasUsageStatsPermission();
        if (hasPermission) {
            PlaybackPrefs prefs = PlaybackPrefs.instance;
            // markNoticeShown below closes this gate, so the credit block runs once even when the
            // focus check fires many times.
            if (!prefs.isNoticeShown()) {
                // Mask 14 sets bits 1 to 3, so only the total count is passed explicitly and the
                // other three parameters take their defaults.
                PlaybackPrefs.recordPlaybackTime$default(prefs, PermissionDialog.companion.getTotalCount(), 0, 0L, false, 14, null);
                prefs.markNoticeShown();
                // Mask 61 leaves only bit 1 clear, so the second argument, 1 here and 2 for the
                // granted record, is the only explicit one; tokens, text and amount are set
                // afterward.
                TokensRecord accrual = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
                accrual.setTokens(PermissionDialog.companion.getTotalCount());
                accrual.setText(Strings2.decode(""));
                accrual.setAmount(prefs.getTotalPlayTime());
                EventSyncManager.INSTANCE.submitEvent(accrual);
                CashCounterView.launcher.show(null, null);
                // The granted amount is optional: a zero or negative value skips its playback
                // count, its record, its event and the reward dialog.
                int granted = PermissionDialog.companion.getGrantedCount();
                if (granted > 0) {
                    PlaybackPrefs.recordPlaybackCount$default(prefs, granted, 0, 0L, false, 14, null);
                    TokensRecord accrualG = new TokensRecord(0, 2, 0L, 0, 0, null, 61, null);
                    accrualG.setTokens(granted);
                    accrualG.setText(Strings2.decode(""));
                    accrualG.setAmount(prefs.getTotalPlayCount());
                    EventSyncManager.INSTANCE.submitEvent(accrualG);
                    TokenBalanceController.Companion.showRewardDialog(null, null);
                }
                ((EventBuilder) ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                        .setNumberValue(PermissionDialog.companion.getTotalCount())
                        .setEventTypeNumber(eventType)).putNumber(Strings2.decode(""), prefs.getTotalPlayTime() / 1000)).enqueue();
            }
            // isMuted still holds the previous check's result here because setMuted runs
            // afterward, so this event goes out only when the permission changes from missing to
            // present: a previous false and a current true send it, while true followed by true
            // does not.
            if (!prefs.isMuted()) {
                ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode("")).setEventTypeNumber(eventType)).enqueue();
            }
        }
        // Runs on both outcomes, so a revoked permission resets the flag and a later grant is
        // reported again.
        PlaybackPrefs.instance.setMuted(hasPermission);
        return hasPermission;
    }

    /**
     * Static accessor used by the view initializers to reach the lazily built binding of a given
     * dialog.
     */
    public static final DialogPermissionGuideBinding getBindingOf(PermissionDialog dialog) {
        return dialog.getBinding();
    }

    @Override
    public void onStateChanged(boolean premium) {
        String detailText;
        if (premium) {
            // The template is chosen by the granted count so a zero amount never appears in the
            // text; the argument arrays, of length 2 or 1, match the two templates.
            if (PermissionDialog.companion.getGrantedCount() > 0) {
                NoOp noOp = NoOp.INSTANCE;
                String string = getContext().getString(R.string.permission_dialog_detail_2_1_2);
                Preconditions2.checkNotNullExpressionValue(string, Strings2.decode(""));
                detailText = String.format(string, Arrays.copyOf(new Object[]{MoneyFormatKt.formatPlain(Integer.valueOf(PermissionDialog.companion.getTotalCount())), MoneyFormatKt.formatPlain(Integer.valueOf(PermissionDialog.companion.getGrantedCount()))}, 2));
            } else {
                NoOp noOp2 = NoOp.INSTANCE;
                String string2 = getContext().getString(R.string.permission_dialog_detail_2_1_);
                Preconditions2.checkNotNullExpressionValue(string2, Strings2.decode(""));
                detailText = String.format(string2, Arrays.copyOf(new Object[]{MoneyFormatKt.formatPlain(Integer.valueOf(PermissionDialog.companion.getTotalCount()))}, 1));
            }
            Preconditions2.checkNotNullExpressionValue(detailText, Strings2.decode(""));
            String suffixText = getContext().getString(R.string.permission_dialog_detail_2_2);
            Preconditions2.checkNotNullExpressionValue(suffixText, Strings2.decode(""));
            // The formatted detail and the fixed suffix are joined with a single space into one
            // message.
            String fullText = StringConcat.concat(detailText, " ", suffixText);
            // formatSum's mask 12 and formatCurrency's mask 6 leave their two boolean flags at
            // their defaults, so only the amounts are passed.
            String earnedText = PermissionDialog.companion.getGrantedCount() > 0 ? MoneyFormatKt.formatSum$default(Integer.valueOf(PermissionDialog.companion.getTotalCount()), Integer.valueOf(PermissionDialog.companion.getGrantedCount()), false, false, 12, null) : MoneyFormatKt.formatCurrency$default(Integer.valueOf(PermissionDialog.companion.getTotalCount()), false, false, 6, null);
            getMessageView().setText(fullText);
            View view = getBinding().tokensText;
            Preconditions2.checkNotNullExpressionValue(view, Strings2.decode(""));
            // 0 is View.VISIBLE; the other branch uses 8, View.GONE, which also removes the space
            // the amount line takes up.
            view.setVisibility(0);
            getBinding().tokensText.setText(earnedText);
        } else {
            String template = getContext().getString(R.string.permission_dialog_detail_2_1);
            Preconditions2.checkNotNullExpressionValue(template, Strings2.decode(""));
            String amountText = MoneyFormatKt.formatPlain(PermissionDialog.companion.getTotalCount());
            View view2 = getBinding().tokensText;
            Preconditions2.checkNotNullExpressionValue(view2, Strings2.decode(""));
            view2.setVisibility(8);
            TextView messageView = getMessageView();
            Context context = getContext();
            Preconditions2.checkNotNullExpressionValue(context, Strings2.decode(""));
            // setSize(26, true) and the color apply only to the amount span, leaving the rest of
            // the template in the view's own style.
            messageView.setText(SpannableUtils.format(context, template, new SpannableStringBuilder[]{new SpanBuilder().append(amountText).setSize(26, true).setColor(Color.parseColor(Strings2.decode(""))).build()}));
        }
        // The label depends on both the permission and premium, giving four possible strings; the
        // early return keeps the second pair from overwriting the first.
        if (UsageStatsHelper.INSTANCE.hasUsageStatsPermission()) {
            TextView actionButton = getActionButton();
            Resources resources = getContext().getResources();
            actionButton.setText(resources.getString(premium ? R.string.install_earn_ : R.string.play_earn));
            return;
        }
        TextView actionButton2 = getActionButton();
        Resources resources2 = getContext().getResources();
        actionButton2.setText(resources2.getString(premium ? R.string.open_earn_ : R.string.open_earn));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The event after this block is sent on every call and carries the total count and
        // getTotalPlayTime() divided by 1000 with integer division, so 4500 becomes 4.
        if (installMode) {
            ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                    .setEventTypeNumber(106)).enqueue();
        }
        ((EventBuilder) ((EventBuilder) ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                .setEventTypeNumber(installMode ? 1 : 2))
                .setNumberValue(PermissionDialog.companion.getTotalCount()))
                .putNumber(Strings2.decode(""), PlaybackPrefs.instance.getTotalPlayTime() / 1000))
                .enqueue();
    }

    @Override
    public void onClick(View v) {
        Preconditions2.checkNotNullParameter(v, Strings2.decode(""));
        if (v == getActionButton()) {
            UsageStatsHelper usageSource = UsageStatsHelper.INSTANCE;
            if (!usageSource.hasUsageStatsPermission()) {
                // The cast holds because only the action button, a TextView, reaches this branch.
                TextView view = (TextView) v;
                Context context = view.getContext();
                Preconditions2.checkNotNullExpressionValue(context, Strings2.decode(""));
                usageSource.openUsageAccessSettings(context);
                ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                        .setEventTypeNumber(installMode ? 1 : 2)).enqueue();
                return;
            }
        } else if (!Preconditions2.areEqual(v, getCloseButton())) return;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Preconditions2.checkNotNull(window);
        window.setGravity(17);
        Window window2 = getWindow();
        Preconditions2.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        Preconditions2.checkNotNull(window3);
        window3.setAttributes(attributes);
        super.onCreate(bundle);
        // Both buttons share this dialog as listener, and onClick tells them apart by comparing
        // the clicked view with each one.
        getActionButton().setOnClickListener(this);
        getCloseButton().setOnClickListener(this);
        String appName = getContext().getResources().getString(org.libpag.R.string.app_name);
        Preconditions2.checkNotNullExpressionValue(appName, Strings2.decode(""));
        String prefix = getContext().getResources().getString(R.string.permission_dialog_detail_1_3);
        Preconditions2.checkNotNullExpressionValue(prefix, Strings2.decode(""));
        String template = getContext().getResources().getString(R.string.permission_dialog_detail_1_2);
        Preconditions2.checkNotNullExpressionValue(template, Strings2.decode(""));
        NoOp noOp = NoOp.INSTANCE;
        // The template takes one argument, the app name; the prefix is prepended unformatted and
        // the span builder joins and colors both parts.
        String suffix = String.format(template, Arrays.copyOf(new Object[]{appName}, 1));
        Preconditions2.checkNotNullExpressionValue(suffix, Strings2.decode(""));
        SpanBuilder spanBuilder = new SpanBuilder().append(prefix).append(suffix).setColor(Color.parseColor(Strings2.decode("")));
        getTitleView().setText(spanBuilder.build());
        if (installMode) {
            ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                    .setEventTypeNumber(106)).enqueue();
        }
        // onCreate runs during the first show, so these listeners replace any set earlier,
        // including the companion's dismiss handler; onDismissed still clears the instance.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                PermissionDialog.onShown(PermissionDialog.this, dialogInterface);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                PermissionDialog.onDismissed(PermissionDialog.this, dialogInterface);
            }
        });
        // The animation is loaded from the app's assets and starts playing as soon as the dialog
        // is created.
        getAnimationView().setComposition(PAGFile.Load(getContext().getAssets(), Strings2.decode("")));
        getAnimationView().setRepeatCount(-1);
        getAnimationView().play();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (skipAutoDismiss) return;
            if (checkAndReport(installMode ? 1 : 2)) {
                ThreadDispatcher.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PermissionDialog.dismissDelayed(PermissionDialog.this);
                    }
                }, 300L);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        ((EventBuilder) ((EventBuilder) ((EventBuilder) Analytics.createRequestForUrl(Strings2.decode(""))
                .setEventTypeNumber(installMode ? 1 : 2))
                .setNumberValue(PermissionDialog.companion.getTotalCount()))
                .putNumber(Strings2.decode(""), PlaybackPrefs.instance.getTotalPlayTime() / 1000))
                .enqueue();
        PlaybackPrefs.instance.setPremium();
    }

    /**
     * Builds dialogs for the two prompt paths and keeps the shared static instance in step with
     * what is actually on screen.
     */
    public static final class PermissionDialogCompanion {
        private PermissionDialogCompanion() {
        }

        public PermissionDialogCompanion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        public final PermissionDialog getInstance() {
            return PermissionDialog.getInstance();
        }

        /**
         * Both getters are private, so only PermissionDialog reads the shared amounts through the
         * companion.
         */
        private final int getTotalCount() {
            return ((Number) PermissionDialog.getTotalCountLazy().getValue()).intValue();
        }

        private final int getGrantedCount() {
            return ((Number) PermissionDialog.getGrantedCountLazy().getValue()).intValue();
        }

        public final void setInstance(PermissionDialog permissionDialog) {
            PermissionDialog.setInstance(permissionDialog);
        }

        /**
         * Both dismiss handlers below only clear the static instance.
         */
        private static final void onInstallPromptDismissed(DialogInterface dialogInterface) {
            PermissionDialog.companion.setInstance(null);
        }

        private static final void onOpenPromptDismissed(DialogInterface dialogInterface) {
            PermissionDialog.companion.setInstance(null);
        }

        /**
         * Returns true only when the dialog is shown. With the permission present, canShow credits
         * and returns true, the instance is cleared and the result is false. With it missing and
         * the notice already shown, the settings screen opens directly and the result is false.
         * With it missing and no notice shown, the dialog is shown and the result is true.
         */
        public final boolean showInstallPrompt(Activity activity) {
            Preconditions2.checkNotNullParameter(activity, Strings2.decode(""));
            // Mask 4 passes false for skipAutoDismiss, so this dialog closes itself once focus
            // returns with the permission granted; installMode is false on this path.
            setInstance(new PermissionDialog(activity, false, false, 4, null));
            PermissionDialog permissionDialog = getInstance();
            Preconditions2.checkNotNull(permissionDialog);
            // The check uses event type 3, unlike the 1 or 2 the dialog sends from its own focus
            // check.
            if (!PermissionDialog.canShow(permissionDialog, 3)) {
                if (PlaybackPrefs.instance.isNoticeShown()) {
                    UsageStatsHelper.INSTANCE.openUsageAccessSettings(activity);
                    return false;
                } else {
                    Dialog dialog = getInstance();
                    Preconditions2.checkNotNull(dialog);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            PermissionDialog.PermissionDialogCompanion.onInstallPromptDismissed(dialogInterface);
                        }
                    });
                    PermissionDialog dialog2 = getInstance();
                    Preconditions2.checkNotNull(dialog2);
                    dialog2.show();
                    return true;
                }
            } else {
                setInstance(null);
                return false;
            }
        }

        /**
         * Follows showInstallPrompt but with installMode true. With the permission missing it
         * never opens settings directly; instead it shows nothing when PlaybackPrefs is ready or
         * when the pending config holds a value other than 1.
         */
        public final boolean showOpenPrompt(Activity activity) {
            Preconditions2.checkNotNullParameter(activity, Strings2.decode(""));
            setInstance(new PermissionDialog(activity, true, false, 4, null));
            PermissionDialog permissionDialog = getInstance();
            Preconditions2.checkNotNull(permissionDialog);
            if (!PermissionDialog.canShow(permissionDialog, 3)) {
                if (PlaybackPrefs.instance.isReady()) {
                    return false;
                }
                JSONObject pendingConfig = FeedbackMailHelper.INSTANCE.getPendingConfig();
                // A null config or a missing key counts as 1, so without a config the dialog is
                // still shown.
                if ((pendingConfig != null ? pendingConfig.optInt(Strings2.decode(""), 1) : 1) != 1) {
                    return false;
                }
                Dialog dialog = getInstance();
                Preconditions2.checkNotNull(dialog);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        PermissionDialog.PermissionDialogCompanion.onOpenPromptDismissed(dialogInterface);
                    }
                });
                PermissionDialog dialog2 = getInstance();
                Preconditions2.checkNotNull(dialog2);
                dialog2.show();
                return true;
            } else {
                setInstance(null);
                return false;
            }
        }
    }
}
