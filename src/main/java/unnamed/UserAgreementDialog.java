/*
 * Shows a non-cancellable agreement dialog whose message links to the terms of use and the privacy
 * page, and reports the user's choice. The constructor only wraps three view lookups in suppliers.
 * Those lookups search the dialog's content view, so the getters work only after onCreate has
 * called setContentView. onCreate builds the message as a SpannableString with a clickable,
 * coloured, underlined range for each link, wires both buttons and sends a request. onClick sends
 * a request with value 2 for no or 1 for yes, dismisses, and then runs the matching callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class UserAgreementDialog extends BaseDialog implements View.OnClickListener {
    private final ResultSupplier<UnitValue> onAgree;
    private final ResultSupplier<UnitValue> onDisagree;
    private final ValueSupplier messageText;
    private final ValueSupplier noButton;
    private final ValueSupplier yesButton;

    /**
     * The first supplier is stored as onDisagree and the second as onAgree; passing them in the
     * other order swaps the outcomes.
     */
    public UserAgreementDialog(Context context, ResultSupplier<UnitValue> resultSupplier, ResultSupplier<UnitValue> resultSupplier2) {
        super(context, R.style.transparent_dialog);
        NullChecks.requireParam(context, StringDecoder2.decode(""));
        NullChecks.requireParam(resultSupplier, StringDecoder2.decode(""));
        NullChecks.requireParam(resultSupplier2, StringDecoder2.decode(""));
        this.onDisagree = resultSupplier;
        this.onAgree = resultSupplier2;
        final class TitleSupplier extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            TitleSupplier() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                // The id comes from sg.bigo.ads.R, not the app's R; if the layout has no view
                // under it, getMessageText fails its null check.
                return (TextView) UserAgreementDialog.this.findViewById(sg.bigo.ads.R.id.text);
            }
        }
        this.messageText = ConfigFactory.create(new TitleSupplier());
        final class NoButtonSupplier extends LambdaBase<CheckedTextView> implements ResultSupplier<CheckedTextView> {
            NoButtonSupplier() {
                super(0);
            }

            @Override
            public final CheckedTextView invoke() {
                return (CheckedTextView) UserAgreementDialog.this.findViewById(R.id.no);
            }
        }
        this.noButton = ConfigFactory.create(new NoButtonSupplier());
        final class YesButtonSupplier extends LambdaBase<CheckedTextView> implements ResultSupplier<CheckedTextView> {
            YesButtonSupplier() {
                super(0);
            }

            @Override
            public final CheckedTextView invoke() {
                return (CheckedTextView) UserAgreementDialog.this.findViewById(R.id.yes);
            }
        }
        this.yesButton = ConfigFactory.create(new YesButtonSupplier());
    }

    /**
     * Each getter reads its supplier and rejects a null view, so a missing id fails here rather
     * than at the later click or text call.
     */
    private final CheckedTextView getNoButton() {
        Object value = this.noButton.getValue();
        NullChecks.requireValue(value, StringDecoder2.decode(""));
        return (CheckedTextView) value;
    }

    private final TextView getMessageText() {
        Object value = this.messageText.getValue();
        NullChecks.requireValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    private final CheckedTextView getYesButton() {
        Object value = this.yesButton.getValue();
        NullChecks.requireValue(value, StringDecoder2.decode(""));
        return (CheckedTextView) value;
    }

    @Override
    public void onClick(View v) {
        NullChecks.requireParam(v, StringDecoder2.decode(""));
        ResultSupplier<UnitValue> resultSupplier;
        // No sends value 2, dismisses, then falls out of the chain to run onDisagree after the if;
        // Yes sends value 1, dismisses and runs onAgree itself; clicks on any other view do
        // nothing.
        if (NullChecks.isSame(v, this.getNoButton())) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setValue(2).send();
            this.dismiss();
            resultSupplier = this.onDisagree;
        } else if (NullChecks.isSame(v, this.getYesButton())) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setValue(1).send();
            this.dismiss();
            this.onAgree.invoke();
            return;
        } else {
            return;
        }
        resultSupplier.invoke();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.setContentView(R.layout.dialog_agree_protocol);
        Window window = this.getWindow();
        NullChecks.requireNonNull(window);
        window.setGravity(17);
        Window window2 = this.getWindow();
        NullChecks.requireNonNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = this.getWindow();
        NullChecks.requireNonNull(window3);
        window3.setAttributes(attributes);
        super.onCreate(bundle);
        // Not cancellable, so the back key and outside taps leave it open; only the two buttons
        // close it.
        this.setCancelable(false);
        this.getNoButton().setOnClickListener(this);
        this.getYesButton().setOnClickListener(this);
        Resources resources = this.getContext().getResources();
        // The pieces are joined into a plain String, so any styling in the resources is lost and
        // only the spans set below style the text.
        final String s3 = resources.getText(R.string.enter_the_game_text1) + " ";
        CharSequence charSequence = resources.getText(R.string.term_of_use);
        NullChecks.requireValue(charSequence, StringDecoder2.decode(""));
        final String s = StringDecoder2.decode("");
        CharSequence charSequence2 = resources.getText(R.string.privacy);
        NullChecks.requireValue(charSequence2, StringDecoder2.decode(""));
        final String s2 = " " + resources.getText(R.string.enter_the_game_text2);
        int color = resources.getColor(R.color.splash_privacy_policy_color);
        SpannableString spannableString = new SpannableString(s3 + charSequence + s + charSequence2 + s2);
        // Example: with s3 of length 10, terms of length 12, separator s of length 5 and privacy
        // of length 14, the terms range is [10, 22) and the privacy range is [27, 41).
        int length = s3.length();
        int length2 = s3.length() + charSequence.length();
        int length3 = s3.length() + charSequence.length() + s.length();
        int length4 = s3.length() + charSequence.length() + s.length() + charSequence2.length();
        spannableString.setSpan(new TermsLinkSpan(), length, length2, 17);
        spannableString.setSpan(new PrivacyLinkSpan(), length3, length4, 17);
        // Each range needs its own span instance, because setting a span object that is already
        // attached moves it instead of adding a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, length, length2, 17);
        spannableString.setSpan(foregroundColorSpan2, length3, length4, 17);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, length, length2, 17);
        spannableString.setSpan(underlineSpan2, length3, length4, 17);
        // LinkMovementMethod is what makes taps on the clickable ranges reach TermsLinkSpan and
        // PrivacyLinkSpan.
        this.getMessageText().setMovementMethod(LinkMovementMethod.getInstance());
        this.getMessageText().setText(spannableString);
        // Sent on every onCreate, after the message text has been set.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
    }
}
