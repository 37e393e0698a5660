/*
 * Shows a full-screen dialog for one OfferRecord and its list position, taking its views from a
 * DialogAppNotFoundBinding that three view suppliers read through getBindingOf. show sends a
 * request with the offer id and position and registers the dialog with AppConfig, and dismiss
 * unregisters it. onCreate sets the content, sizes the window, sets the texts from AppConfig's
 * flag and wires the clicks. Tapping the button-backed title view enqueues a download for the
 * offer, and tapping it or the close icon sends a request and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class InstallRewardDialog extends BaseDialog implements View.OnClickListener, DialogCallbacks {
    public static final Companion Companion = new Companion(null);
    private final OfferRecord rewardItem;
    private final int position;
    /**
     * Its value is the binding built by BindingFactory; the three view suppliers below reach it
     * only through getBindingOf.
     */
    private final ValueSupplier bindingLazy;
    /**
     * ButtonLambda makes this supply the binding's button, so the view called the title here is
     * the button that triggers enqueueTask in onClick.
     */
    private final ValueSupplier titleViewLazy;
    private final ValueSupplier subtitleViewLazy;
    private final ValueSupplier iconViewLazy;

    public InstallRewardDialog(Context context, OfferRecord offer, int position) {
        super(context, R.style.transparent_dialog);
        IntrinsicChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(offer, StringDecoder2.decode(""));
        this.rewardItem = offer;
        this.position = position;
        this.bindingLazy = ConfigFactory.create(new BindingFactory(context));
        this.titleViewLazy = ConfigFactory.create(new ButtonLambda());
        this.subtitleViewLazy = ConfigFactory.create(new DescriptionLambda());
        this.iconViewLazy = ConfigFactory.create(new CloseIconLambda());
    }

    public static final DialogAppNotFoundBinding getBindingOf(InstallRewardDialog dialog) {
        return dialog.getBinding();
    }

    private final DialogAppNotFoundBinding getBinding() {
        return (DialogAppNotFoundBinding) this.bindingLazy.getValue();
    }

    private final View getIconView() {
        Object value = this.iconViewLazy.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (View) value;
    }

    private final TextView getTitleView() {
        return (TextView) this.titleViewLazy.getValue();
    }

    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultsMarker e) {
            this();
        }

        /**
         * offer is checked before activity, so a null activity only returns quietly after that
         * check has already run.
         */
        public final void showDialog(Activity activity, OfferRecord offer, int position) {
            IntrinsicChecks.checkNotNullParameter(offer, StringDecoder2.decode(""));
            if (activity == null) {
                return;
            }
            new InstallRewardDialog(activity, offer, position).show();
        }
    }

    @Override
    public void onStateChanged(boolean notFound) {
        // The flag picks between two string pairs: true selects the underscore-suffixed title and
        // detail strings, and false selects the plain ones.
        getTitleView().setText(getContext().getString(notFound ? R.string.install_earn_ : R.string.install_earn));
        ((TextView) this.subtitleViewLazy.getValue()).setText(getContext().getString(notFound ? R.string.app_no_found_detail_ : R.string.app_no_found_detail));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This undoes the registerDialog call made in show, so each shown dialog is registered and
        // then unregistered once.
        AppConfig.INSTANCE.unregisterDialog(this);
    }

    @Override
    public void onClick(View view) {
        String eventName;
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        if (view == getTitleView()) {
            OfferRecord offer = this.rewardItem;
            Context context = getContext();
            IntrinsicChecks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
            DownloadTasksKt.enqueueTask(offer, context);
            eventName = "";
        } else if (!IntrinsicChecks.areEqual(view, getIconView())) {
            return;
        } else {
            eventName = "";
        }
        // Both click branches arrive here with their own event name, so each handled tap sends
        // exactly one request carrying the offer id and position before the dialog closes.
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(eventName))
                .withOfferId(this.rewardItem.getId())
                .withPosition(this.position)
                .send();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        IntrinsicChecks.checkNotNull(window);
        // 17 is Gravity.CENTER.
        window.setGravity(17);
        Window window2 = getWindow();
        IntrinsicChecks.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        // -1 is MATCH_PARENT for both sides, so the transparent window spans the whole screen.
        attributes.width = -1;
        attributes.height = -1;
        Window window3 = getWindow();
        IntrinsicChecks.checkNotNull(window3);
        window3.setAttributes(attributes);
        super.onCreate(savedInstanceState);
        // This runs after setContentView, so the binding's text views exist when the initial texts
        // are chosen from the current AppConfig flag.
        onStateChanged(AppConfig.INSTANCE.getUpdateTitleFlag());
        getTitleView().setOnClickListener(this);
        getIconView().setOnClickListener(this);
        getBinding().image.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs first, and it calls onCreate on the first show, so the views are set up
        // before the dialog is registered and the show request is sent.
        super.show();
        AppConfig.INSTANCE.registerDialog(this);
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                .withOfferId(this.rewardItem.getId())
                .withPosition(this.position)
                .send();
    }

    /**
     * Supplier for titleViewLazy: returns the binding's button after a non-null check.
     */
    final class ButtonLambda extends LambdaBase<TextView> implements ResultSupplier<TextView> {
        ButtonLambda() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            TextView textView = InstallRewardDialog.getBindingOf(InstallRewardDialog.this).button;
            IntrinsicChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
            return textView;
        }
    }

    final class DescriptionLambda extends LambdaBase<TextView> implements ResultSupplier<TextView> {
        DescriptionLambda() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            TextView textView = InstallRewardDialog.getBindingOf(InstallRewardDialog.this).description;
            IntrinsicChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
            return textView;
        }
    }

    /**
     * Supplier for iconViewLazy: it returns closeIcon without its own check, and getIconView
     * checks the value instead.
     */
    final class CloseIconLambda extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
        CloseIconLambda() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            return InstallRewardDialog.getBindingOf(InstallRewardDialog.this).closeIcon;
        }
    }
}
