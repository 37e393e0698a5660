/*
 * Shows a full-window transparent pop-up menu whose pointer image is moved under the centre of an
 * anchor rectangle, and which offers privacy, terms and contact actions. Companion.show3 turns an
 * anchor view's on-screen bounds into that rectangle and opens the dialog only while the static
 * showing flag is false. onCreate sets the flag and dismiss clears it, so one flag is shared by
 * every instance. onCreate inflates the layout through the binding, sizes the window, places the
 * pointer from the anchor and the status bar height, and wires four click targets to onClick,
 * which runs the chosen action and then dismisses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.funny.play.cash.rewards.R;
import com.jalrono.web.WebViewActivity;

public final class AnchoredTipDialog extends BaseDialog implements View.OnClickListener {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreate and cleared in dismiss; because it is static, it blocks show3 for every
     * instance while any one is open.
     */
    private static boolean showing;
    /**
     * Anchor bounds in screen coordinates; when null, onCreate leaves the pointer image's margins
     * as the layout defines them.
     */
    private final Rect anchorRect;
    /**
     * Supplier built around TipBindingFactory; getBinding casts its value to DialogPopMenuBinding.
     */
    private final ValueSupplier binding;

    public AnchoredTipDialog(Context context, Rect rect) {
        super(context, R.style.transparent_dialog);
        NullChecks.requireParam(context, StringDecoder2.decode(""));
        this.anchorRect = rect;
        this.binding = ConfigFactory.create(new TipBindingFactory(context));
    }

    public static final boolean getShowing() {
        return showing;
    }

    private final DialogPopMenuBinding getBinding() {
        return (DialogPopMenuBinding) this.binding.getValue();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // bottomClick skips the inner branches and goes straight to dismiss; each of the other
        // three runs its action first; any other view returns without dismissing.
        if (!NullChecks.isSame(v, getBinding().bottomClick)) {
            if (NullChecks.isSame(v, getBinding().privacyPolicyButton)) {
                WebViewActivity.Launcher launcher = WebViewActivity.launcher;
                Context context = getContext();
                NullChecks.requireValue(context, StringDecoder2.decode(""));
                launcher.openPrivacy(context);
            } else if (NullChecks.isSame(v, getBinding().termsOfUseButton)) {
                WebViewActivity.Launcher launcher2 = WebViewActivity.launcher;
                Context context2 = getContext();
                NullChecks.requireValue(context2, StringDecoder2.decode(""));
                launcher2.openTerms(context2);
            } else if (NullChecks.isSame(v, getBinding().contactUsButton)) {
                FeedbackMailHelper feedbackMailHelper = FeedbackMailHelper.INSTANCE;
                Context context3 = getContext();
                NullChecks.requireValue(context3, StringDecoder2.decode(""));
                feedbackMailHelper.sendFeedbackMail(context3);
            } else {
                return;
            }
        }
        dismiss();
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        NullChecks.requireNonNull(window);
        window.setGravity(119);
        Window window2 = getWindow();
        NullChecks.requireNonNull(window2);
        // The attributes object is read, edited and written back with setAttributes so that the
        // new width and height are applied to the window.
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        NullChecks.requireNonNull(window3);
        window3.setAttributes(attributes);
        super.onCreate(bundle);
        // The dialog counts as showing only once onCreate runs, not when show3 constructs it.
        showing = true;
        if (this.anchorRect != null) {
            int[] iArr = new int[2];
            getBinding().fromImage.getLocationOnScreen(iArr);
            // Example: anchor left 100 and width 40 give a centre of 120; with fromImage at screen
            // x 20 the start margin becomes 100. Anchor bottom 300 minus image y 50 gives 250
            // before the status bar height is added.
            float width = (this.anchorRect.left + (this.anchorRect.width() / 2.0f)) - iArr[0];
            int height = this.anchorRect.bottom - iArr[1];
            ViewGroup.LayoutParams layoutParams = getBinding().fromImage.getLayoutParams();
            if (layoutParams != null) {
                // The cast requires fromImage's parent to be a ConstraintLayout; any other parent
                // throws ClassCastException here.
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                layoutParams2.setMarginStart((int) width);
                int statusBarHeight = 0;
                // The height is read from an Activity context, or from the base context of a
                // wrapper that holds an Activity; any exception leaves it at 0.
                try {
                    Context context = getContext();
                    NullChecks.requireValue(context, StringDecoder2.decode(""));
                    if (context instanceof Activity) {
                        statusBarHeight = StatusBarHelper.getStatusBarHeight((Activity) context);
                    } else if (context instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) context).getBaseContext();
                        NullChecks.requireValue(baseContext, StringDecoder2.decode(""));
                        if (baseContext instanceof Activity) {
                            statusBarHeight = StatusBarHelper.getStatusBarHeight((Activity) baseContext);
                        }
                    }
                } catch (Exception unused) {
                }
                // A lookup that failed or found no height falls back to 70, so in the example
                // above the top margin becomes 250 + 70 = 320.
                if (statusBarHeight <= 0) {
                    statusBarHeight = 70;
                }
                layoutParams2.topMargin = height + statusBarHeight;
                getBinding().fromImage.setLayoutParams(layoutParams2);
            } else {
                // Reached only when fromImage has no layout params at all.
                throw new NullPointerException(StringDecoder2.decode(""));
            }
        }
        // An outside tap cancels the dialog, and cancel goes through dismiss, so the override
        // still clears showing.
        setCanceledOnTouchOutside(true);
        getBinding().bottomClick.setOnClickListener(this);
        getBinding().privacyPolicyButton.setOnClickListener(this);
        getBinding().termsOfUseButton.setOnClickListener(this);
        getBinding().contactUsButton.setOnClickListener(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultsMarker defaultsMarker) {
            this();
        }

        public final void show3(Context context, View view) {
            NullChecks.requireParam(context, StringDecoder2.decode(""));
            // Does nothing while another instance is showing.
            if (!getShowing()) {
                Rect rect = new Rect();
                // A null view leaves an empty Rect rather than null, so onCreate still runs the
                // positioning code, with zero bounds.
                if (view != null) {
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    // Example: on-screen origin (40, 200) and size 80×30 give Rect(40, 200, 120,
                    // 230).
                    rect = new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
                }
                new AnchoredTipDialog(context, rect).show();
            }
        }
    }
}
