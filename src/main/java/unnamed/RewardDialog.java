/*
 * Full-screen, centred dialog that shows caller-supplied text with one button. Its view binding is
 * created lazily through DialogBindingInitializer. onCreate sets the content view, centres and
 * sizes the window, and then wires the button and text. Tapping the button sends a request with
 * status 1 and dismisses the dialog. Companion.show5 builds and shows a dialog, and does nothing
 * when the context is null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.funny.play.cash.rewards.R;

public final class RewardDialog extends BaseDialog implements View.OnClickListener, DialogCallbacks {

    public static final Companion Companion = new Companion(null);

    @NonNull
    private final String text;
    private final LazyValue bindingLazy;

    public RewardDialog(Context context, @NonNull String text) {
        super(context, R.style.transparent_dialog);
        this.text = text;
        // Only the lazy holder is created here; getBinding triggers inflation on its first call.
        this.bindingLazy = ConfigFactory.create(new DialogBindingInitializer(context));
    }

    private final DialogRdmTaskFirstFinishBinding getBinding() {
        return (DialogRdmTaskFirstFinishBinding) this.bindingLazy.getValue();
    }

    private final void bindText() {
        getBinding().tvContent.setText(this.text);
    }

    @Override
    public void onStateChanged(boolean enabled) {
    }

    public void onClick(@NonNull View v) {
        // Only the binding's own button is handled; a click from any other view does nothing.
        if (v == this.getBinding().btn) {
            RequestFactoryKt.createRequest(StringFog.decrypt("")).setStatus(1).send();
            this.dismiss();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        // Each getWindow result is checked, and the check throws if the dialog has no window.
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        attributes.width = -1;
        attributes.height = -1;
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.setAttributes(attributes);
        super.onCreate(savedInstanceState);
        onStateChanged(AppConfig.jsonFlagReader.isEnabled());
        // The listener is attached after super.onCreate, once the content view is already in
        // place.
        this.getBinding().btn.setOnClickListener(this);
        this.bindText();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show5(Context context, @NonNull String text) {
            if (context == null) {
                return;
            }
            new RewardDialog(context, text).show();
        }
    }
}
