/*
 * Shows a full-screen, non-cancelable reward dialog whose text comes from the StatsSummary counts,
 * and decides through Companion.show whether to show it, grant the reward at once, or do nothing.
 * Each view is reached through a holder built from one of the nested providers, which looks the
 * view up by id on this dialog; the getters are called only from onCreate after setContentView and
 * from onClick. The static current field holds the dialog most recently shown, so show refuses to
 * open a second one while it is visible. Pressing the bottom view dismisses the dialog and runs
 * the confirm callback, which grants the reward and clears current.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import java.util.Arrays;

public final class NoviceRewardDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Single instance holding the show entry point, reached statically as
     * NoviceRewardDialog.companion.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Read by Companion.show to block a second dialog while one is showing, and set to null by
     * RewardGrantAction once the reward is granted.
     */
    private static NoviceRewardDialog current;

    /**
     * Drawable set on the background image view in onCreate.
     */
    private final int iconRes;

    private final String title;

    /**
     * Declared as Object; onCreate shows it only when it is a String or SpannedString, and shows
     * empty text otherwise.
     */
    private final Object message;

    /**
     * Shown in the reward view, which onCreate hides for users that are not new.
     */
    private final String footer;

    /**
     * Runs after the dialog is dismissed by a click on the bottom view.
     */
    private final ResultSupplier<Sentinel> onConfirm;

    /**
     * Each of these holders is built from a provider below; the matching private getter casts the
     * value it yields to TextView or ImageView.
     */
    private final ValueSupplier bottomView;

    private final ValueSupplier titleView;

    private final ValueSupplier messageView;

    private final ValueSupplier rewardView;

    private final ValueSupplier backgroundView;

    public NoviceRewardDialog(Context context,
                              @DrawableRes int iconRes,
                              String title,
                              Object message,
                              String footer,
                              ResultSupplier<Sentinel> onConfirm) {
        super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
        // The Kotlin null checks throw at once for a null context, title, message, footer or
        // callback; iconRes is a primitive and needs none.
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(footer, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder2.decode(""));
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.footer = footer;
        this.onConfirm = onConfirm;
        // Each provider keeps a reference to this dialog and resolves its view by id only when
        // invoked.
        this.bottomView = ConfigFactory.create(new BottomViewProvider(this));
        this.titleView = ConfigFactory.create(new TitleViewProvider(this));
        this.messageView = ConfigFactory.create(new MessageViewProvider(this));
        this.rewardView = ConfigFactory.create(new RewardViewProvider(this));
        this.backgroundView = ConfigFactory.create(new BackgroundViewProvider(this));
    }

    /**
     * checkNotNullExpressionValue throws here if the holder yields null, for example when the
     * layout has no view with that id, rather than failing later on the setText call.
     */
    private final TextView getMessageView() {
        Object value = messageView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    /**
     * Static accessors for current, used by Companion.show and RewardGrantAction.
     */
    public static final NoviceRewardDialog getCurrent() {
        return current;
    }

    public static final void setCurrent(NoviceRewardDialog noviceRewardDialog) {
        current = noviceRewardDialog;
    }

    private final TextView getTitleView() {
        Object value = titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    private final TextView getBottomView() {
        Object value = bottomView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    private final ImageView getBackgroundView() {
        Object value = backgroundView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (ImageView) value;
    }

    private final TextView getRewardView() {
        Object value = rewardView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    /**
     * Only delegates; current is not cleared here, so a dismissed dialog stays in current until
     * the grant action resets it, and show relies on isShowing to tell it is no longer visible.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, StringDecoder2.decode(""));
        // Only the bottom view reacts. Dismissing before invoking onConfirm closes the dialog
        // before the grant action opens its own dialogs and clears current.
        if (Intrinsics.areEqual(v, getBottomView())) {
            dismiss();
            onConfirm.invoke();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so the view lookups below can find their ids.
        setContentView(com.funny.play.cash.rewards.R.layout.dialog_novice_reward);
        Window window = getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
            window.setGravity(17);
        }
        Window window2 = getWindow();
        // Attributes stay null when there is no window, and then both size changes and the
        // setAttributes call are skipped.
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog; the bottom view's click is
        // this class's way of dismissing it.
        setCancelable(false);
        getBottomView().setOnClickListener(this);
        getBackgroundView().setImageResource(iconRes);
        getTitleView().setText(title);
        // A SpannedString built by Companion.show keeps its colored and icon spans; any other
        // type, such as a plain StringBuilder, shows empty text.
        getMessageView().setText(message instanceof String || message instanceof SpannedString ? (CharSequence) message : "");
        getRewardView().setText(footer);
        // 8 is View.GONE and 0 is View.VISIBLE: the footer shows only for new users.
        getRewardView().setVisibility(!AppConfig.instance.isNewUser() ? 8 : 0);
    }

    public static final class BottomViewProvider extends LambdaBase implements ResultSupplier<TextView> {

        final  NoviceRewardDialog dialog;

         BottomViewProvider(NoviceRewardDialog noviceRewardDialog) {
            super(0);
            this.dialog = noviceRewardDialog;
        }

         public final TextView invoke() {
            // Cast to TextView; the view with this id in the dialog's layout must be a TextView or
            // the cast throws.
            return (TextView) this.dialog.findViewById(sg.bigo.ads.R.id.bottom);
        }
    }

    public static final class TitleViewProvider extends LambdaBase implements ResultSupplier<TextView> {

        final  NoviceRewardDialog dialog;

         TitleViewProvider(NoviceRewardDialog noviceRewardDialog) {
            super(0);
            this.dialog = noviceRewardDialog;
        }

         public final TextView invoke() {
            return (TextView) this.dialog.findViewById(sg.bigo.ads.R.id.title);
        }
    }

    public static final class MessageViewProvider extends LambdaBase implements ResultSupplier<TextView> {

        final  NoviceRewardDialog dialog;

         MessageViewProvider(NoviceRewardDialog noviceRewardDialog) {
            super(0);
            this.dialog = noviceRewardDialog;
        }

         public final TextView invoke() {
            return (TextView) this.dialog.findViewById(sg.bigo.ads.R.id.text);
        }
    }

    public static final class RewardViewProvider extends LambdaBase implements ResultSupplier<TextView> {

        final  NoviceRewardDialog dialog;

         RewardViewProvider(NoviceRewardDialog noviceRewardDialog) {
            super(0);
            this.dialog = noviceRewardDialog;
        }

         public final TextView invoke() {
            return (TextView) this.dialog.findViewById(com.funny.play.cash.rewards.R.id.reward);
        }
    }

    public static final class BackgroundViewProvider extends LambdaBase implements ResultSupplier<ImageView> {

        final  NoviceRewardDialog dialog;

         BackgroundViewProvider(NoviceRewardDialog noviceRewardDialog) {
            super(0);
            this.dialog = noviceRewardDialog;
        }

         public final ImageView invoke() {
            return (ImageView) this.dialog.findViewById(com.funny.play.cash.rewards.R.id.iv_bg);
        }
    }

    /**
     * Holds the static show logic; its only state is the counts it reads from the shared
     * singletons at each call.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor used by the static field; the marker argument is ignored and only the
         * private constructor runs.
         */
        public Companion(DefaultsMarker defaultsMarker) {
            this();
        }

        /**
         * Returns true only when a new dialog is created and shown; all other paths return false.
         */
        public final boolean show(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
            // A dialog still on screen blocks a new one; a stored dialog that has been dismissed
            // does not.
            if (NoviceRewardDialog.getCurrent() != null) {
                Dialog dialog = NoviceRewardDialog.getCurrent();
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    return false;
                }
            }
            StatsSummary statsSummary = StatsSummary.instance;
            // countL is the amount shown and recorded as playback time; countK is the second
            // amount, recorded as playback count only when positive.
            int countL = statsSummary.getCountL();
            int countK = statsSummary.getCountK();
            PlaybackPrefs playbackPrefs = PlaybackPrefs.instance;
            // Once the pending flag is set, show returns false at the end without sending or
            // recording anything.
            if (!playbackPrefs.hasPendingFlag()) {
                boolean isNewUser = AppConfig.instance.isNewUser();
                // Users who are not new get the reward at once with no dialog: requests are sent,
                // the pending flag is set so later calls stop at the check above, countL and a
                // positive countK are recorded and submitted, and false is returned.
                if (!isNewUser) {
                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).withAmount(countL).withVersion(statsSummary.getVersionString()).send();
                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).withEventCode(105).send();
                    playbackPrefs.setPendingFlag();
                    PlaybackPrefs.recordPlaybackTime$default(playbackPrefs, countL, 0, 0L, false, 14, null);
                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).withAmount(countL).withVersion(statsSummary.getVersionString()).send();
                    TokensRecord tokensRecord = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
                    tokensRecord.setTokens(countL);
                    tokensRecord.setText(StringDecoder2.decode(""));
                    // The total is read after the recording call above, so the submitted record
                    // carries the running total next to the countL tokens.
                    tokensRecord.setAmount(playbackPrefs.getTotalPlayTime());
                    EventSyncManager.INSTANCE.submitEvent(tokensRecord);
                    // The second record is sent only for a positive countK; with countK of 0 only
                    // the countL record is submitted.
                    if (countK > 0) {
                        PlaybackPrefs.recordPlaybackCount$default(playbackPrefs, countK, 0, 0L, false, 14, null);
                        TokensRecord tokensRecord2 = new TokensRecord(0, 2, 0L, 0, 0, null, 61, null);
                        tokensRecord2.setTokens(countK);
                        tokensRecord2.setText(StringDecoder2.decode(""));
                        tokensRecord2.setAmount(playbackPrefs.getTotalPlayCount());
                        EventSyncManager.INSTANCE.submitEvent(tokensRecord2);
                    }
                    RequestFactoryKt.createRequest(StringDecoder2.decode("")).withEventCode(105).send();
                    return false;
                }
                SpannedString spannedString;
                if (isNewUser) {
                    // With an active entry the message has two 24dp icon spans, a dollar icon with
                    // countL and a token icon with countK; without one it has a single colored
                    // span for countL.
                    if (statsSummary.hasActiveEntry()) {
                        String string = activity.getString(com.funny.play.cash.rewards.R.string.welcome_text_2);
                        Intrinsics.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
                        // A trailing space is appended to the template before the spans are
                        // formatted into it.
                        String text = string.concat(" ");
                        SpannableStringBuilder[] spans = new SpannableStringBuilder[2];
                        SpanBuilder dollarSpan = new SpanBuilder().formatRes(activity, com.funny.play.cash.rewards.R.mipmap.icon_dollar);
                        int dollarWidth = DensityUtils.dpToPx(24.0f);
                        int dollarHeight = DensityUtils.dpToPx(24.0f);
                        SpannableStringBuilder dollarText = dollarSpan.withBounds(new Rect(0, 0, dollarWidth, dollarHeight))
                                .withText(MoneyFormatKt.formatPlain(countL)).withColor(Color.parseColor(StringDecoder2.decode(""))).build();
                        Intrinsics.checkNotNullExpressionValue(dollarText, StringDecoder2.decode(""));
                        spans[0] = dollarText;
                        SpanBuilder tokenSpan = new SpanBuilder().formatRes(activity, com.funny.play.cash.rewards.R.mipmap.icon_token);
                        int tokenWidth = DensityUtils.dpToPx(24.0f);
                        int tokenHeight = DensityUtils.dpToPx(24.0f);
                        SpannableStringBuilder tokenText = tokenSpan.withBounds(new Rect(0, 0, tokenWidth, tokenHeight))
                                .withText(MoneyFormatKt.formatPlain(countK)).withColor(Color.parseColor(StringDecoder2.decode(""))).build();
                        Intrinsics.checkNotNullExpressionValue(tokenText, StringDecoder2.decode(""));
                        spans[1] = tokenText;
                        // SpannableUtils.format combines the template with the spans in array
                        // order: dollar span first, token span second.
                        spannedString = SpannableUtils.format(activity, text, spans);
                    } else {
                        String string2 = activity.getString(com.funny.play.cash.rewards.R.string.welcome_text_);
                        Intrinsics.checkNotNullExpressionValue(string2, StringDecoder2.decode(""));
                        String text2 = string2.concat(" ");
                        SpannableStringBuilder[] spans2 = new SpannableStringBuilder[1];
                        SpannableStringBuilder amountText = new SpanBuilder().withText(MoneyFormatKt.formatPlain(countL))
                                .withColor(Color.parseColor(StringDecoder2.decode(""))).build();
                        Intrinsics.checkNotNullExpressionValue(amountText, StringDecoder2.decode(""));
                        spans2[0] = amountText;
                        spannedString = SpannableUtils.format(activity, text2, spans2);
                    }
                } else {
                    String formatPlain = MoneyFormatKt.formatPlain(countL);
                    String string3 = activity.getString(com.funny.play.cash.rewards.R.string.welcome_text_1);
                    Intrinsics.checkNotNullExpressionValue(string3, StringDecoder2.decode(""));
                    SpannableStringBuilder[] spans3 = new SpannableStringBuilder[1];
                    SpannableStringBuilder plainText = new SpanBuilder().withText(formatPlain)
                            .withColor(Color.parseColor(StringDecoder2.decode(""))).build();
                    Intrinsics.checkNotNullExpressionValue(plainText, StringDecoder2.decode(""));
                    spans3[0] = plainText;
                    spannedString = SpannableUtils.format(activity, string3, spans3);
                }
                String format4;
                if (isNewUser) {
                    // With a positive countK the footer shows the sum of countL and countK, for
                    // example countL 50 and countK 3 both go to formatSum; with countK of 0 only
                    // countL is formatted as currency.
                    String formatSum$default = countK > 0 ? MoneyFormatKt.formatSum$default(Integer.valueOf(countL), Integer.valueOf(countK), false, false, 12, null) : MoneyFormatKt.formatCurrency$default(Integer.valueOf(countL), false, false, 6, null);
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    format4 = String.format(StringDecoder2.decode(""), Arrays.copyOf(new Object[]{formatSum$default}, 1));
                } else {
                    String formatPlain2 = MoneyFormatKt.formatPlain(countL);
                    StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
                    String string4 = activity.getString(com.funny.play.cash.rewards.R.string.how_tokens);
                    Intrinsics.checkNotNullExpressionValue(string4, StringDecoder2.decode(""));
                    format4 = String.format(string4, Arrays.copyOf(new Object[]{formatPlain2}, 1));
                }
                Intrinsics.checkNotNullExpressionValue(format4, StringDecoder2.decode(""));
                // Chooses the background drawable by user type; it is passed to the dialog as
                // iconRes.
                int i = isNewUser ? com.funny.play.cash.rewards.R.mipmap.icon_dialog_bg : com.funny.play.cash.rewards.R.mipmap.icon_dialog_bg_b;
                String string5 = activity.getString(com.funny.play.cash.rewards.R.string.congratulations);
                Intrinsics.checkNotNullExpressionValue(string5, StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(spannedString, StringDecoder2.decode(""));
                // The reward is not granted here; RewardGrantAction captures both counts and
                // grants them only when the user presses the bottom view. Storing the dialog in
                // current before show lets a repeat call see it as showing.
                NoviceRewardDialog.setCurrent(new NoviceRewardDialog(activity, i, string5, spannedString, format4, new RewardGrantAction(countL, countK)));
                BaseDialog current = NoviceRewardDialog.getCurrent();
                Intrinsics.checkNotNull(current);
                current.show();
                // These requests are sent only after the dialog is shown, and true tells the
                // caller that a dialog is now on screen.
                RequestFactoryKt.createRequest(StringDecoder2.decode("")).withAmount(countL).withVersion(statsSummary.getVersionString()).send();
                RequestFactoryKt.createRequest(StringDecoder2.decode("")).withEventCode(105).send();
                return true;
            }
            return false;
        }
    }
}
