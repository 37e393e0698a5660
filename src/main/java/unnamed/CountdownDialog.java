/*
 * Full-screen dialog that shows a message and a countdown to endTimeMillis. The countdown is
 * redrawn once a second by posting a delayed task on the time view. The binding comes from a
 * supplier built in the constructor around CountdownDialogInflater and is always read through
 * getBinding. onCreate sizes the window, attaches the click listener and starts the countdown.
 * Pressing the button sends a request and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public final class CountdownDialog extends BaseDialog implements DialogCallbacks, View.OnClickListener {
    private final String message;
    /**
     * Absolute end time, on the same millisecond clock as TimeKeeper.getNowMillis.
     */
    private final long endTimeMillis;
    private final ValueSupplier<RdmUnlockTimeBinding> binding$delegate;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    private final void setupContent() {
        this.getBinding().contentText.setText(this.message);
        this.updateCountdown();
    }

    // Shows the remaining time and refreshes it every second.
    private final void updateCountdown() {
        TextView timeView = this.getBinding().time;
        TimeKeeper timeKeeper = TimeKeeper.instance;
        // Clamped at zero, so once the end time has passed the view shows zero rather than a
        // negative value.
        long remaining = this.endTimeMillis - timeKeeper.getNowMillis();
        remaining = Math.max(0L, remaining);
        // Milliseconds become float seconds, and the cast truncates: 65 500 ms shows as 65 s and
        // 999 ms as 0 s.
        float seconds = (float) remaining;
        seconds /= 1000.0F;
        timeView.setText(timeKeeper.formatSeconds((long) seconds));
        CountdownDialog dialog = this;
        // Each call posts the next one, including after the count has reached zero.
        this.getBinding().time.postDelayed(() -> tick(dialog), 1000L);
    }

    private static final void tick(CountdownDialog this$0) {
        Intrinsics.checkNotNullParameter((Object)this$0, StringDecoder2.decode(""));
        this$0.updateCountdown();
    }

    private final RdmUnlockTimeBinding getBinding() {
        return (RdmUnlockTimeBinding)this.binding$delegate.getValue();
    }

    @Override
    public void onStateChanged(boolean enabled) {
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter((Object)view, StringDecoder2.decode(""));
        // Only the binding's button triggers the request; clicks from other views are ignored.
        if (view == this.getBinding().button) {
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setType(2).send();
            this.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window setup happens before super.onCreate. Gravity 17 is Gravity.CENTER, and -1 for
        // width and height is MATCH_PARENT, so the dialog fills the screen.
        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        // getWindow is checked for null only here; the later calls rely on this check.
        Intrinsics.checkNotNull(window);
        window.setGravity(17);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        this.getWindow().setAttributes(attributes);
        super.onCreate(savedInstanceState);
        this.onStateChanged(AppConfig.flagReader.isEnabled());
        this.getBinding().button.setOnClickListener(this);
        // Runs last, after the content view is set, and draws the first tick, which schedules the
        // rest.
        this.setupContent();
    }

    public static final class Companion {
        /**
         * A null context quietly skips showing the dialog, but message must not be null.
         */
        public final void show(Context context, String message, long endTimeMillis) {
            Intrinsics.checkNotNullParameter((Object) message, StringDecoder2.decode(""));
            if (context != null) {
                (new CountdownDialog(context, message, endTimeMillis)).show();
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public CountdownDialog(Context context, String message, long endTimeMillis) {
        super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
        Intrinsics.checkNotNullParameter((Object) context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter((Object)message, StringDecoder2.decode(""));
        this.message = message;
        this.endTimeMillis = endTimeMillis;
        // The supplier wraps CountdownDialogInflater, which inflates RdmUnlockTimeBinding from
        // this dialog's context.
        this.binding$delegate = ConfigFactory.create(new CountdownDialogInflater(context));
    }
}
