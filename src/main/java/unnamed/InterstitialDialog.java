/*
 * Shows a full-screen dialog with a reward message and a payment-provider icon, and reports clicks
 * on the main button and the close button as events before dismissing. Companion.tryShow is the
 * entry point. It refuses when a dialog from this class is open, when CopyCodeDialog can show,
 * when no tracked activity exists, or when PlaybackPrefs already holds the given id; otherwise it
 * shows the dialog on the tracked activity. A static isShowing flag, set in show and cleared in
 * dismiss, is shared across instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.funny.play.cash.rewards.R;

public final class InterstitialDialog extends BaseDialog implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);

    /**
     * The flag is process-wide rather than per instance, so tryShow can see any dialog opened
     * through this class.
     */
    private static boolean isShowing;

    private final String placementId;

    private final String message;

    private final ValueSupplier binding;

    public InterstitialDialog(Context paramContext, String paramString1, String paramString2) {
        super(paramContext, R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter(paramContext, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString1, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString2, StringDecoder2.decode(""));
        this.placementId = paramString1;
        this.message = paramString2;
        this.binding = ConfigFactory.create(new WithdrawSuccessBindingInitializer(paramContext));
    }

    public static final boolean isDialogShowing() {
        return isShowing;
    }

    private final WithdrawSuccessDialogBinding getBinding() {
        return (WithdrawSuccessDialogBinding) this.binding.getValue();
    }

    private final void setupViews() {
        getBinding().rewardText.setText(this.message);
        ImageView imageView = getBinding().payWayIcon;
        Integer integer = null;
        // The icon comes from the Tag whose name matches placementId. If no Tag matches, integer
        // stays null and checkNotNull throws, so placementId must name a known Tag.
        Tag tag = Tag.Companion.findByName(this.placementId);
        if (tag != null) integer = PaymentEventReporter.getProviderIcon(tag);
        Intrinsics.checkNotNull(integer);
        imageView.setImageResource(integer.intValue());
        getBinding().button.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
    }

    @Override
    public void onClick(View paramView) {
        Intrinsics.checkNotNullParameter(paramView, StringDecoder2.decode(""));
        // The two buttons send different events and then dismiss; a click on any other view
        // returns without dismissing.
        if (Intrinsics.areEqual(paramView, getBinding().button)) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
        } else {
            if (!Intrinsics.areEqual(paramView, getBinding().closeButton)) {
                return;
            }

            RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
        }

        dismiss();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        setContentView(getBinding().getRoot());

        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(119);

        window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams2 = window.getAttributes();

        // A width and height of -1 equal MATCH_PARENT, stretching the dialog across the window;
        // this is applied before super.onCreate and setupViews.
        layoutParams2.width = -1;
        layoutParams2.height = -1;
        window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setAttributes(layoutParams2);

        super.onCreate(paramBundle);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        isShowing = true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
            this();
        }

        public final boolean isShowing() {
            return InterstitialDialog.isDialogShowing();
        }

        public final boolean tryShow(long paramLong, String paramString1, String paramString2) {
            Intrinsics.checkNotNullParameter(paramString1, StringDecoder2.decode(""));
            Intrinsics.checkNotNullParameter(paramString2, StringDecoder2.decode(""));
            if (isShowing()) return false;

            if (CopyCodeDialog.COMPANION.canShow()) {
                // When CopyCodeDialog may show, this dialog yields to it and records an event with
                // values 2 and 1 instead.
                RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEvent(2).setKey(1).send();
                return false;
            }

            // The tracked activity at index 0 becomes the dialog's context, and without one
            // nothing is shown.
            Activity activity = ActivityTracker2.instance.getActivity(0);

            if (activity == null) {
                return false;
            }

            // The long id is narrowed to int before the lookup, so ids beyond int range wrap. Only
            // ids not yet in PlaybackPrefs show the dialog and send the event with value 1.
            if (!PlaybackPrefs.instance.containsVisitedId((int) paramLong)) {
                new InterstitialDialog(activity, paramString1, paramString2).show();
                RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEvent(1).send();

                return true;
            }

            return false;
        }
    }
}
