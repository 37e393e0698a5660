/*
 * Keeps a header widget showing the stored token total and animates it when tokens are earned. The
 * constructor reads the starting total from PlaybackPrefs, draws it, and subscribes to both
 * PlaybackPrefs and AppConfig.settings. unregisterInstance removes both subscriptions and must be
 * called when the screen goes away. Progress events are posted to the main thread; for coin type 2
 * they schedule a one-second count animation, and each frame redraws the text through showTokens.
 * A static slot lets the companion find the registered controller and fire a confetti burst
 * anchored at the token icon.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.main.MainActivity;

import java.util.Arrays;

/**
 * Shows the token balance as an icon plus a formatted count, animates balance changes
 * and switches MainActivity to page 1 when clicked.
 */
public final class TokenBalanceController implements EventListener, View.OnClickListener, DialogCallbacks {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the last controller passed to registerInstance and is read by
     * Companion.showRewardDialog. Because the controller holds an Activity, the static-leak lint
     * check is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static TokenBalanceController instance;

    private final Activity activity;
    private final ItemTokensBinding binding;

    /**
     * The total the count animates toward. It is set from PlaybackPrefs at construction and from
     * each type-2 progress event.
     */
    private int targetTokens = 0;
    /**
     * The value last drawn by showTokens, which becomes the start value of the next animation.
     */
    private int currentTokens = 0;
    /**
     * Stays null until the first animation. The animator is kept so that a running count is not
     * restarted by overlapping events.
     */
    private ValueAnimator tokenAnimator;

    /**
     * Suppliers that resolve the text and icon views from the binding; the getters cast what they
     * return.
     */
    private final Supplier titleView;
    private final Supplier iconView;

    public TokenBalanceController(Activity activity, ItemTokensBinding binding) {
        this.activity = activity;
        this.binding = binding;

        final class TitleViewProvider extends LambdaBase<AppCompatTextView> implements ResultSupplier<AppCompatTextView> {
            TitleViewProvider() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return getBindingOf(TokenBalanceController.this).text;
            }
        }
        titleView = KotlinFactories.create(new TitleViewProvider());

        final class IconViewProvider extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
            IconViewProvider() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                return getBindingOf(TokenBalanceController.this).iconTokens;
            }
        }
        iconView = KotlinFactories.create(new IconViewProvider());

        PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
        // Seeds targetTokens and, through showTokens, currentTokens with the stored total, so the
        // first animation counts from it.
        this.showTokens(this.targetTokens = prefs.getTotalPlayCount());
        this.getTitleView().setOnClickListener(this);
        this.getIconView().setOnClickListener(this);
        // Listeners are added only after the views are drawn and wired; unregisterInstance removes
        // them.
        prefs.addListener(this);
        AppConfig.settings.addListener(this);
    }

    @Override
    public void onStateChanged(boolean fromServer) {
        // Redraws the target rather than the value mid-animation, so a running count may jump to
        // the target until its next frame.
        this.showTokens(this.targetTokens);
    }

    private final void showTokens(int tokens) {
        // Recorded before drawing so that the next animation starts from the number on screen.
        this.currentTokens = tokens;
        AppConfig.settings.refresh();
        this.getIconView().setImageResource(R.mipmap.icon_token);
        TextView view = this.getTitleView();
        String pattern = StringDecoder.decode("");
        Object[] args = new Object[]{MoneyFormatKt.formatPlain(Integer.valueOf(tokens))};
        // The plainly formatted count is the only format argument; the pattern comes from
        // StringDecoder.
        String formatted = String.format(pattern, Arrays.copyOf(args, args.length));
        view.setText(formatted);
    }

    // Starts a count animation from the shown value to the target unless one is already running.
    private static final void animateTokens(TokenBalanceController controller, int newTokens) {
        // If an animator exists and is running, the labelled block is left and nothing restarts.
        // For example, while 100→200 runs and a new target of 300 arrives, the end listener later
        // draws 300 directly.
        ValueAnimator animator = controller.tokenAnimator;
        startAnimation:
        {
            if (animator != null) {
                if (animator == null) {
                    break startAnimation;
                }
                Boolean running;
                if (animator != null) {
                    running = animator.isRunning();
                } else {
                    running = null;
                }

                KtIntrinsics.checkNotNull(running);
                if (running) {
                    break startAnimation;
                }
            }

            animator = controller.tokenAnimator;
            if (animator != null) {
                // Cancels the idle previous animator before it is replaced.
                animator.cancel();
            }

            // Counts from the shown value to the latest target, not to newTokens. The two differ
            // if another event changed the target during the delay.
            controller.tokenAnimator = ValueAnimator.ofInt(controller.currentTokens, controller.targetTokens);
            animator = controller.tokenAnimator;
            if (animator != null) {
                // The count lasts one second, whatever the size of the difference.
                animator.setDuration(1000L);
            }

            animator = controller.tokenAnimator;
            if (animator != null) {
                animator.addUpdateListener(animation -> onTokenAnimationUpdate(controller, animation));
            }

            animator = controller.tokenAnimator;
            if (animator != null) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Skips drawing once the activity is finishing, so views being torn down
                        // are not touched.
                        if (!controller.getActivity().isFinishing()) {
                            // Draws the current target, which may be newer than the end value this
                            // animation was built with.
                            TokenBalanceController.updateTokensOf(controller,
                                    TokenBalanceController.getTargetTokensOf(controller));
                        }
                    }
                });
            }

            animator = controller.tokenAnimator;
            if (animator != null) {
                animator.start();
            }
        }

        if (controller.tokenAnimator == null) {
            controller.showTokens(newTokens);
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    private final TextView getTitleView() {
        Object value = this.titleView.getValue();
        return (TextView) value;
    }

    private final ImageView getIconView() {
        return (ImageView) this.iconView.getValue();
    }

    @Override
    public void onClick(View v) {
        // The title and the icon both route here. The request runs for any activity, but the
        // switch to page 1 happens only inside MainActivity.
        RequestFactoryKt.createRequest(StringDecoder.decode("")).execute();
        Activity current = this.activity;
        MainActivity mainActivity;
        if (current instanceof MainActivity) {
            mainActivity = (MainActivity) current;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.openPage(1);
        }
    }

    @Override
    public void onStart(int coinType, long reward) {
        // Start events go to the interface's default handling and do not update any view.
        EventListener.Defaults.dispatchStart(this, coinType, reward);
    }

    @Override
    public void onProgress(int coinType, int oldBalance, int total, long delay) {
        TokenBalanceController controller = this;
        // Hands off to the main thread because handleProgress touches the views and the animator.
        // oldBalance is not used.
        ThreadDispatcher.postToMain(() -> handleProgress(coinType, controller, total, delay));
    }

    public final void registerInstance() {
        // Overwrites any earlier registration, so the last caller wins.
        instance = this;
    }

    public final void unregisterInstance() {
        // Clears the slot only if it still points here, so a newer registered controller is not
        // dropped. Listener removal happens either way.
        if (KtIntrinsics.areEqual(instance, this)) {
            instance = null;
        }
        PlaybackPrefs.INSTANCE.removeListener(this);
        AppConfig.settings.removeListener(this);
    }

    private static final void onTokenAnimationUpdate(TokenBalanceController controller, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // ValueAnimator.ofInt produces Integer values, so the cast holds.
        controller.showTokens((Integer) animatedValue);
    }

    // Only token updates (type 2) are animated, after the given delay.
    private static final void handleProgress(int coinType, TokenBalanceController controller, int total, long delay) {
        if (coinType != 2) {
            return;
        }
        // For example, with total 500 and delay 300, the target becomes 500 at once and the count
        // starts 300 ms later on the root view's handler.
        controller.targetTokens = total;
        controller.binding.getRoot().postDelayed(() -> animateTokens(controller, total), delay);
    }

    /**
     * These static accessors give the lambdas and nested classes access to private members.
     */
    public static final int getTargetTokensOf(final TokenBalanceController controller) {
        return controller.targetTokens;
    }

    public static final TokenBalanceController getInstance() {
        return instance;
    }

    public static final ImageView getIconViewOf(final TokenBalanceController controller) {
        return controller.getIconView();
    }

    public static final void updateTokensOf(final TokenBalanceController controller, final int tokens) {
        controller.showTokens(tokens);
    }

    public static final ItemTokensBinding getBindingOf(final TokenBalanceController controller) {
        return controller.binding;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        private final TokenBalanceController getActiveInstance() {
            return TokenBalanceController.getInstance();
        }

        /**
         * Applies default arguments: bit 1 of mask nulls dialog and bit 2 nulls lottieView before
         * delegating, and ignored is unused. For example, mask 3 calls showRewardDialog(null,
         * null).
         */
        public static void showRewardDialogWithDefaults(TokenBalanceController.Companion companion, Dialog dialog,
                View lottieView, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                dialog = null;
            }

            if ((mask & 2) != 0) {
                lottieView = null;
            }

            companion.showRewardDialog(dialog, lottieView);
        }

        /**
         * Does nothing when no controller is registered. Otherwise it bursts the token icon at the
         * controller's icon view, starting from the dialog if one is given and from the activity
         * if not.
         */
        public final void showRewardDialog(Dialog dialog, View lottieView) {
            TokenBalanceController controller = this.getActiveInstance();
            if (controller != null) {
                ImageView anchor = TokenBalanceController.getIconViewOf(controller);
                if (dialog != null) {
                    ConfettiUtils.burstFromDialogAt(dialog, R.mipmap.icon_token, lottieView, anchor);
                } else {
                    ConfettiUtils.burstFromActivityAt(controller.getActivity(), R.mipmap.icon_token, lottieView, anchor);
                }
            }
        }
    }
}
