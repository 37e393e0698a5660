/*
 * Shows a balance as text beside an icon, picking dollar or token presentation from
 * AppConfig.isUseDollar on every render. The constructor renders the value
 * PlaybackPrefs.getTotalPlayTime returns and subscribes to PlaybackPrefs and AppConfig, so
 * unregister must be called to drop those listeners and clear the shared instance. Progress events
 * move to the main thread. State 1 stores a new target and, after a delay, a 1000 ms ValueAnimator
 * counts from the shown value to it. register publishes the object that Launcher.show aims
 * confetti at, and a click on the text or the icon sends a request and opens page 0 of
 * MainActivity.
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

import com.callevex.resea.main.MainActivity;

import java.util.Arrays;

public final class CashCounterView implements EventListener, View.OnClickListener, DialogCallbacks {
   /**
    * Static entry point for confetti bursts; the null argument only selects the marker
    * constructor.
    */
   public static final CashCounterView.Launcher launcher = new CashCounterView.Launcher(null);
   /**
    * Set by register, cleared by unregister only while it still refers to the same object, and
    * read by Launcher to find the icon to aim at.
    */
   @SuppressLint({"StaticFieldLeak"})
   private static CashCounterView instance;
   private final Activity activity;
   private final ItemTokensBinding binding;
   /**
    * At most one animation is kept; a new one replaces it only when it is not running.
    */
   private ValueAnimator animator;
   /**
    * Value last passed to renderValue; each target-animation frame updates it, so the next
    * animation starts from what is on screen.
    */
   private int currentValue;
   /**
    * Latest value to show: set in the constructor and by state-1 progress, re-rendered on state
    * changes and when a target animation ends.
    */
   private int targetValue;
   /**
    * Both lazies read the binding on first use, so they only work once the binding field is
    * assigned.
    */
   private final Lazy coinTextLazy;
   private final Lazy iconLazy;

   /**
    * Both arguments must be non-null; binding is assigned before the first render because
    * renderValue reaches the views through the lazies.
    */
   public CashCounterView(Activity activity, ItemTokensBinding binding) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(binding, StringDecoder2.decode(""));
      this.activity = activity;
      this.binding = binding;
      final class CoinTextProvider extends LambdaBase<AppCompatTextView> implements ResultSupplier<AppCompatTextView> {
         CoinTextProvider() {
            super(0);
         }

         @Override
         public final AppCompatTextView invoke() {
            return CashCounterView.getBindingOf(CashCounterView.this).text;
         }
      }
      this.coinTextLazy = ConfigFactory.create(new CoinTextProvider());
      final class IconProvider extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
         IconProvider() {
            super(0);
         }

         @Override
         public final ImageView invoke() {
            ImageView icon = CashCounterView.getBindingOf(CashCounterView.this).iconTokens;
            Intrinsics.checkNotNullExpressionValue(icon, StringDecoder2.decode(""));
            return icon;
         }
      }
      this.iconLazy = ConfigFactory.create(new IconProvider());
      PlaybackPrefs prefs = PlaybackPrefs.instance;
      // Gives targetValue and currentValue the same stored total, so nothing animates at start.
      this.renderValue(this.targetValue = prefs.getTotalPlayTime());
      this.getCoinText().setOnClickListener(this);
      this.getIcon().setOnClickListener(this);
      // Both subscriptions are removed only in unregister.
      prefs.addListener(this);
      AppConfig.INSTANCE.addListener(this);
   }

   @Override
   public void onStart(int playStart, long moneyVoucher) {
      EventListener.Defaults.dispatchStart(this, playStart, moneyVoucher);
   }

   /**
    * The flag is ignored; re-rendering targetValue picks up the current dollar setting and snaps
    * currentValue to the target.
    */
   @Override
   public void onStateChanged(boolean currency) {
      this.renderValue(this.targetValue);
   }

   /**
    * Posts to the main thread, passing delayMillis as the new target and runMillis as the delay
    * before animating; stageRevision is not used.
    */
   @Override
   public void onProgress(int state, int stageRevision, int delayMillis, long runMillis) {
      ThreadDispatcher.postToMain(() -> applyProgress(state, this, delayMillis, runMillis));
   }

   // Only state 1 stores the new target and animates towards it after the given delay.
   private static final void applyProgress(int state, CashCounterView counter, int target, long delay) {
      Intrinsics.checkNotNullParameter(counter, StringDecoder2.decode(""));
      if (state != 1) {
         return;
      }
      // Stored before the delay, so an animation already running ends on this value through its
      // end listener.
      counter.targetValue = target;
      // Posting on the root view runs the animation on the main thread after delay milliseconds.
      counter.binding.getRoot().postDelayed(() -> animateToTarget(counter, target), delay);
   }

   /**
    * Starts a 1000 ms count only if no animator exists or the existing one has stopped; a running
    * animation keeps its old end point. Example: the view shows 100 and is animating to 250 when a
    * new target of 400 arrives; this call does nothing, the frames stop at 250, and the end
    * listener renders 400.
    */
   private static final void animateToTarget(CashCounterView counter, int value) {
      Intrinsics.checkNotNullParameter(counter, StringDecoder2.decode(""));
      ValueAnimator current = counter.animator;
      animate: {
         if (current != null) {
            if (current == null) {
               break animate;
            }
            Boolean running;
            if (current != null) {
               running = current.isRunning();
            } else {
               running = null;
            }
            Intrinsics.checkNotNull(running);
            if (running) {
               break animate;
            }
         }
         ValueAnimator previous = counter.animator;
         if (previous != null) {
            previous.cancel();
         }
         // Uses counter.targetValue rather than the value argument, so the most recent stored
         // target wins.
         ValueAnimator created = ValueAnimator.ofInt(counter.currentValue, counter.targetValue);
         counter.animator = created;
         if (created != null) {
            created.setDuration(1000L);
         }
         ValueAnimator withUpdates = counter.animator;
         if (withUpdates != null) {
            withUpdates.addUpdateListener(animation -> onTargetFrame(counter, animation));
         }
         ValueAnimator withEnd = counter.animator;
         if (withEnd != null) {
            withEnd.addListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  Intrinsics.checkNotNullParameter(animation, StringDecoder2.decode(""));
                  super.onAnimationEnd(animation);
                  // The final render is skipped while the activity is finishing, since its views
                  // are being torn down.
                  if (!counter.getActivity().isFinishing()) {
                     CashCounterView target = counter;
                     CashCounterView.renderValueOf(target, CashCounterView.getTargetValueOf(target));
                  }
               }
            });
         }
         ValueAnimator toStart = counter.animator;
         if (toStart != null) {
            toStart.start();
         }
      }
      // Renders the argument directly only when no animator was assigned.
      if (counter.animator == null) {
         counter.renderValue(value);
      }
   }

   /**
    * Counts up from currentValue minus nowDate to currentValue over 1500 ms without changing
    * currentValue, and is skipped while any animation runs. Example: with 500 shown and nowDate
    * 120, the count runs from 380 to 500. The zero-delay post puts the work on the main thread
    * queue.
    */
   public final void startCountDown(int nowDate) {
      this.binding.getRoot().postDelayed(() -> {
         Intrinsics.checkNotNullParameter(this, StringDecoder2.decode(""));
         ValueAnimator current = this.animator;
         if (current != null) {
            if (current == null) {
               return;
            }

            Boolean running;
            current = this.animator;
            if (current != null) {
               running = current.isRunning();
            } else {
               running = null;
            }

            Intrinsics.checkNotNull(running);
            if (running) {
               return;
            }
         }

         current = this.animator;
         if (current != null) {
            current.cancel();
         }

         // A nowDate above currentValue makes the start negative; for example, 500 and 600 give
         // -100.
         this.animator = ValueAnimator.ofInt(new int[]{this.currentValue - nowDate, this.currentValue});
         current = this.animator;
         if (current != null) {
            current.setDuration(1500L);
         }

         current = this.animator;
         if (current != null) {
            // No end listener is added, so the display stays on the last frame, which equals
            // currentValue.
            current.addUpdateListener(animation -> renderCountDownFrame(this, animation));
         }

         current = this.animator;
         if (current != null) {
            current.start();
         }

      }, 0L);
   }

   /**
    * Each frame goes through renderValue, so currentValue follows the animation.
    */
   private static final void onTargetFrame(CashCounterView counter, ValueAnimator animation) {
      Intrinsics.checkNotNullParameter(counter, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(animation, StringDecoder2.decode(""));
      Object animatedValue = animation.getAnimatedValue();
      if (animatedValue == null) {
         throw new NullPointerException(StringDecoder2.decode(""));
      } else {
         counter.renderValue((Integer)animatedValue);
      }
   }

   /**
    * Formats like renderValue but leaves currentValue untouched, so a count-down does not move the
    * start point of later animations.
    */
   private static final void renderCountDownFrame(CashCounterView counter, ValueAnimator animation) {
      Intrinsics.checkNotNullParameter(counter, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(animation, StringDecoder2.decode(""));
      Object animatedValue = animation.getAnimatedValue();
      if (animatedValue == null) {
         throw new NullPointerException(StringDecoder2.decode(""));
      }
      int intValue = (Integer) animatedValue;
      // The dollar flag is read on every frame, so toggling it mid-animation switches the icon and
      // the format at once.
      boolean useDollar = AppConfig.INSTANCE.isUseDollar();
      counter.getIcon().setImageResource(useDollar ? com.funny.play.cash.rewards.R.mipmap.icon_dollar
            : com.funny.play.cash.rewards.R.mipmap.icon_token);
      TextView view = counter.getCoinText();
      CharSequence sequence;
      if (useDollar) {
         String fraction = MoneyFormatKt.formatCurrency$default(intValue, false, true, 0, null);
         sequence = new SpanBuilder().append(RewardTaskManager.INSTANCE.getTokenState().getSymbol())
               .append(StringDecoder2.decode("") + fraction).build();
      } else {
         StringCompanion stringCompanion = StringCompanion.INSTANCE;
         sequence = String.format(StringDecoder2.decode(""),
               Arrays.copyOf(new Object[]{MoneyFormatKt.formatPlain(Integer.valueOf(intValue))}, 1));
         Intrinsics.checkNotNullExpressionValue(sequence, StringDecoder2.decode(""));
      }
      view.setText(sequence);
   }

   private final void renderValue(int value) {
      this.currentValue = value;
      boolean useDollar = AppConfig.INSTANCE.isUseDollar();
      this.getIcon().setImageResource(useDollar ? com.funny.play.cash.rewards.R.mipmap.icon_dollar
            : com.funny.play.cash.rewards.R.mipmap.icon_token);
      TextView view = this.getCoinText();
      CharSequence sequence;
      // Dollar mode puts the token state's symbol before a StringDecoder2.decode prefix and the
      // currency-formatted amount; otherwise the plain-formatted number goes into a format string.
      if (useDollar) {
         String fraction = MoneyFormatKt.formatCurrency$default(value, false, true, 0, null);
         sequence = new SpanBuilder().append(RewardTaskManager.INSTANCE.getTokenState().getSymbol())
               .append(StringDecoder2.decode("") + fraction).build();
      } else {
         StringCompanion stringCompanion = StringCompanion.INSTANCE;
         sequence = String.format(StringDecoder2.decode(""),
               Arrays.copyOf(new Object[]{MoneyFormatKt.formatPlain(Integer.valueOf(value))}, 1));
         Intrinsics.checkNotNullExpressionValue(sequence, StringDecoder2.decode(""));
      }
      view.setText(sequence);
   }

   private final TextView getCoinText() {
      Object value = this.coinTextLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
      return (TextView) value;
   }

   private final ImageView getIcon() {
      return (ImageView) this.iconLazy.getValue();
   }

   /**
    * These static accessors let lambdas and listeners outside the instance read and render its
    * state.
    */
   public static final int getTargetValueOf(CashCounterView counter) {
      return counter.targetValue;
   }

   public static final ImageView getIconOf(CashCounterView counter) {
      return counter.getIcon();
   }

   public static final void renderValueOf(CashCounterView counter, int value) {
      counter.renderValue(value);
   }

   public static final ItemTokensBinding getBindingOf(CashCounterView counter) {
      return counter.binding;
   }

   public static final CashCounterView getInstance() {
      return instance;
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final void register() {
      instance = this;
   }

   /**
    * Clears the shared instance only when it is this one, so a counter registered since then
    * survives; the listeners are removed either way.
    */
   public final void unregister() {
      if (Intrinsics.areEqual(instance, this)) {
         instance = null;
      }

      PlaybackPrefs.instance.removeListener(this);
      AppConfig.INSTANCE.removeListener(this);
   }

   /**
    * The request is sent on every click; page 0 opens only when the host is MainActivity.
    */
   @Override
   public void onClick(View view) {
      RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
      Activity activity = this.activity;
      if (activity instanceof MainActivity) {
         ((MainActivity)activity).openPage(0);
      }

   }

   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      private final CashCounterView getCurrent() {
         return CashCounterView.getInstance();
      }

      /**
       * Bit 1 of mask drops dialog and bit 2 drops view; for example, mask 3 calls show(null,
       * null).
       */
      public static void showDefault$default(CashCounterView.Launcher launcher, Dialog dialog, View view, int mask, Object unused) {
         if ((mask & 1) != 0) {
            dialog = null;
         }

         if ((mask & 2) != 0) {
            view = null;
         }

         launcher.show(dialog, view);
      }

      /**
       * Does nothing when no counter is registered. With a dialog the burst starts from the
       * dialog, otherwise from the counter's activity, and in both cases it is aimed at the
       * counter's icon.
       */
      public final void show(Dialog dialog, View view) {
         CashCounterView it = this.getCurrent();
         int iconRes = AppConfig.INSTANCE.isUseDollar() ? com.funny.play.cash.rewards.R.mipmap.icon_dollar
               : com.funny.play.cash.rewards.R.mipmap.icon_token;
         if (it != null) {
            if (dialog != null) {
               ConfettiUtils.burstFromDialogAt(dialog, iconRes, view, CashCounterView.getIconOf(it));
            } else {
               ConfettiUtils.burstFromActivityAt(it.getActivity(), iconRes, view, CashCounterView.getIconOf(it));
            }
         }

      }
   }
}
