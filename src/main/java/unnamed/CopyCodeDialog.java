/*
 * Full-screen dialog that shows a code and a reward text, with a copy button and a later button.
 * Companion.tryShow decides whether to open it over the current activity. A static flag, set in
 * show and cleared in dismiss, records that one is visible, which blocks further instances. Copy
 * sends a request, puts the code on the clipboard with a toast and closes; later sends a different
 * request and closes. The binding is inflated lazily on first use and shared by onCreate,
 * setupViews and onClick.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;

public final class CopyCodeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance; tryShow reads it through canShow to keep a second
     * dialog from opening while one is up.
     */
    private static boolean isShowingFlag = false;

    private final String code;
    private final String content;
    /**
     * Created in the constructor, but the binding is inflated only on the first getBinding call,
     * using the constructor's context.
     */
    private final ValueSupplier bindingLazy;

    public static final Companion COMPANION = new Companion(null);

    public CopyCodeDialog(Context context, String code, String content) {
        super(context, R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(code, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(content, StringDecoder2.decode(""));
        this.code = code;
        this.content = content;
        bindingLazy = LazyFactory.create(new ViewBindingInitializer(context));
    }

    public static final boolean isDialogShowing() {
        return isShowingFlag;
    }

    private final DialogCardWithdrawSuccessBinding getBinding() {
        return (DialogCardWithdrawSuccessBinding) bindingLazy.getValue();
    }

    private final void copyToClipboard(String content) {
        // A null service ends in NullPointerException before anything is copied; otherwise the
        // text becomes the primary clip and a short toast confirms it.
        Object systemService = getContext().getSystemService(StringDecoder2.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        } else {
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(StringDecoder2.decode(""), content));
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.string_copy_success), Toast.LENGTH_SHORT).show();
        }
    }

    private final void setupViews() {
        DialogCardWithdrawSuccessBinding binding = getBinding();
        // The shown text is the localized code label, then a constant string, then the code
        // itself.
        binding.tvCode.setText(getContext().getResources().getString(R.string.string_code) + StringDecoder2.decode("") + code);
        binding.tvReward.setText(content);
        binding.tvCopy.setOnClickListener(this);
        binding.tvLater.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowingFlag = false;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        // Clicks on any other view return early, so only the two buttons close the dialog; each
        // sends its own request before dismiss runs.
        if (Intrinsics.areEqual(view, getBinding().tvCopy)) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
            copyToClipboard(code);
        } else if (Intrinsics.areEqual(view, getBinding().tvLater)) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
        } else {
            return;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Gravity and a width and height of -1 (the layout-params value for matching the parent)
        // are applied before super.onCreate. Each getWindow result is checked non-null first.
        window.setGravity(119);
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setAttributes(attributes);
        super.onCreate(savedInstanceState);
        // Texts and listeners are bound after the content view is set, using the same lazily
        // inflated binding.
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        isShowingFlag = true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultsMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true while a dialog is showing, and tryShow treats true as a reason to refuse.
         */
        public final boolean canShow() {
            return CopyCodeDialog.isDialogShowing();
        }

        /**
         * Checks run in order, and the first that fails returns false: a dialog already showing;
         * an interstitial showing, which also sends a request with type 2 and value 1; no activity
         * from ActivityTracker2 for index 0; or an id already recorded as clicked. Only when all
         * pass does it show a new dialog, send a type 1 request and return true.
         */
        public final boolean tryShow(long id, String code, String content) {
            Intrinsics.checkNotNullParameter(code, StringDecoder2.decode(""));
            Intrinsics.checkNotNullParameter(content, StringDecoder2.decode(""));
            if (canShow()) {
                return false;
            }
            if (InterstitialDialog.Companion.isShowing()) {
                RequestFactoryKt.createRequest(StringDecoder2.decode("")).setType(2).setValue(1).send();
                return false;
            }
            Activity currentActivity = ActivityTracker2.instance.getActivity(0);
            if (currentActivity == null) {
                return false;
            }
            // The long id is narrowed to int, keeping its low 32 bits, so 4294967297L is looked up
            // as 1.
            if (PlaybackPrefs.instance.containsClickedId((int) id)) {
                return false;
            }
            new CopyCodeDialog(currentActivity, code, content).show();
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setType(1).send();
            return true;
        }
    }
}
