/*
 * Shows a five-star rating dialog. A star click sets the selection and title text and logs the
 * rating, then offers one of two actions: opening a URI built from the package name after five
 * stars, or sending a feedback mail after fewer. A click on the action button or the feedback view
 * then logs an event and dismisses the dialog. Every view is reached through a Supplier made by
 * ConfigFactory.create around a small invoke class that reads one field of the shared
 * DialogEvaluateBinding. The clickable and feedbackMode flags carry state between clicks, and
 * Companion.shouldShow uses a stored flag and a JSON config to decide whether to build and show
 * the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import org.json.JSONObject;

public final class RateDialog extends BaseDialog implements View.OnClickListener {
  public static final Companion COMPANION = new Companion(null);
  /**
   * Each Supplier below yields one view from the binding, and the getters cast its value to the
   * view type they need.
   */
  private final Supplier actionButton;
  private final Supplier binding;
  private final Supplier feedbackView;
  private final Supplier icon;
  private final Supplier title;

  /**
   * Passed as the event type number on the rating, action-button and show requests; the
   * feedback-view request at dismissal leaves it out.
   */
  private final int source;

  private final Supplier star1;

  private final Supplier star2;

  private final Supplier star3;

  private final Supplier star4;

  private final Supplier star5;
  /**
   * clickable starts true and is cleared by showThanks or showFeedback, so only the first star
   * click is acted on and later star clicks return early.
   */
  private boolean clickable;
  /**
   * feedbackMode decides what the action button does: true after a rating below five (send a
   * feedback mail), false after five stars (open a URI).
   */
  private boolean feedbackMode;

  public RateDialog(Context context, int source) {
    super(context, R.style.transparent_dialog);
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    this.source = source;
    // The binding supplier is created first because every star, text and icon supplier below reads
    // its view through getBindingFor.
    binding = ConfigFactory.create(new RateBindingFactory(context));
    final class Star1Supplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      Star1Supplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).star1;
      }
    }
    star1 = ConfigFactory.create(new Star1Supplier());
    final class Star2Supplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      Star2Supplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).star2;
      }
    }
    star2 = ConfigFactory.create(new Star2Supplier());
    final class Star3Supplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      Star3Supplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).star3;
      }
    }
    star3 = ConfigFactory.create(new Star3Supplier());
    final class Star4Supplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      Star4Supplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).star4;
      }
    }
    star4 = ConfigFactory.create(new Star4Supplier());
    final class Star5Supplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      Star5Supplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).star5;
      }
    }
    star5 = ConfigFactory.create(new Star5Supplier());
    final class TitleSupplier extends LambdaBase<TextView> implements ResultSupplier<TextView> {
      TitleSupplier() {
        super(0);
      }

      @Override
      public final TextView invoke() {
        TextView title = RateDialog.getBindingFor(RateDialog.this).text;
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
        return title;
      }
    }
    title = ConfigFactory.create(new TitleSupplier());
    final class ActionButtonSupplier extends LambdaBase<TextView> implements ResultSupplier<TextView> {
      ActionButtonSupplier() {
        super(0);
      }

      @Override
      public final TextView invoke() {
        TextView actionButton = RateDialog.getBindingFor(RateDialog.this).btn;
        Intrinsics.checkNotNullExpressionValue(actionButton, StringDecoder.decode(""));
        return actionButton;
      }
    }
    actionButton = ConfigFactory.create(new ActionButtonSupplier());
    final class IconSupplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      IconSupplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).hand;
      }
    }
    icon = ConfigFactory.create(new IconSupplier());
    final class FeedbackViewSupplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
      FeedbackViewSupplier() {
        super(0);
      }

      @Override
      public final ImageView invoke() {
        return RateDialog.getBindingFor(RateDialog.this).close;
      }
    }
    feedbackView = ConfigFactory.create(new FeedbackViewSupplier());
    clickable = true;
  }

  private final View getStar4() {
    Object value = star4.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  private final View getStar1() {
    Object value = star1.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  /**
   * Five-star outcome: shows the action button and feedback view (0 is View.VISIBLE), labels the
   * button evaluate_us and clears feedbackMode so a button click opens the URI. Clearing clickable
   * locks the rating.
   */
  private final void showThanks() {
    getActionButton().setVisibility(0);
    getFeedbackView().setVisibility(0);
    feedbackMode = false;
    getActionButton().setText(R.string.evaluate_us);
    clickable = false;
  }

  /**
   * Selects the clicked star and every star before it, and unselects the rest. This gives a rating
   * of 1 to 5 for star views and 0 for any other view. Example: a click on star3 selects stars 1
   * to 3, gives rating 3 and sets the title to evaluate_text3.
   */
  private final void selectRating(View view) {
    boolean clickedStar1 = Intrinsics.areEqual(view, getStar1());
    int none = 0;
    int rating;
    if (clickedStar1) {
        getStar1().setSelected(true);
        getStar2().setSelected(false);
        getStar3().setSelected(false);
        getStar4().setSelected(false);
        getStar5().setSelected(false);
        rating = 1;
    } else if (Intrinsics.areEqual(view, getStar2())) {
        getStar1().setSelected(true);
        getStar2().setSelected(true);
        getStar3().setSelected(false);
        getStar4().setSelected(false);
        getStar5().setSelected(false);
        rating = 2;
    } else if (Intrinsics.areEqual(view, getStar3())) {
        getStar1().setSelected(true);
        getStar2().setSelected(true);
        getStar3().setSelected(true);
        getStar4().setSelected(false);
        getStar5().setSelected(false);
        rating = 3;
    } else if (Intrinsics.areEqual(view, getStar4())) {
        getStar1().setSelected(true);
        getStar2().setSelected(true);
        getStar3().setSelected(true);
        getStar4().setSelected(true);
        getStar5().setSelected(false);
        rating = 4;
    } else if (Intrinsics.areEqual(view, getStar5())) {
        getStar1().setSelected(true);
        getStar2().setSelected(true);
        getStar3().setSelected(true);
        getStar4().setSelected(true);
        getStar5().setSelected(true);
        rating = 5;
    } else {
        rating = 0;
    }
    TextView textView;
    int textRes;
    // Five stars sets evaluate_text2, one to four stars set evaluate_text3, and a rating of 0
    // leaves the title unchanged.
    if (rating == 5) {
        textView = getTitle();
        textRes = R.string.evaluate_text2;
        textView.setText(textRes);
    } else if ((1 <= rating && rating < 5 ? 1 : none) != 0) {
        textView = getTitle();
        textRes = R.string.evaluate_text3;
        textView.setText(textRes);
    }
    // The icon is hidden (4 is View.INVISIBLE) and the scale animation started in onCreate is
    // detached once a star is chosen.
    getIcon().setVisibility(4);
    getIcon().setAnimation((Animation) null);
    // Logs the rating together with the dialog's source; the request is sent even when the rating
    // is 0.
    RequestFactoryKt.createRequestForUrl(StringDecoder.decode(""))
        .setEventTypeNumber(source)
        .setNumberValue(rating)
        .enqueue();
  }

  /**
   * Static accessor that the local supplier classes in the constructor use to reach the private
   * binding of their enclosing dialog.
   */
  public static final DialogEvaluateBinding getBindingFor(RateDialog dialog) {
    return dialog.getBinding();
  }

  /**
   * Outcome for one to four stars: the same reveal as showThanks, but the button reads
   * evaluate_feedback and feedbackMode is set, so a button click sends a feedback mail.
   */
  private final void showFeedback() {
    getActionButton().setVisibility(0);
    getFeedbackView().setVisibility(0);
    getActionButton().setText(R.string.evaluate_feedback);
    feedbackMode = true;
    clickable = false;
  }

  private final View getStar3() {
    Object value = star3.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  private final View getStar2() {
    Object value = star2.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  private final View getFeedbackView() {
    Object value = feedbackView.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  /**
   * Target of the delayed task posted in show; it sets the feedback view's visibility to 0, which
   * is View.VISIBLE.
   */
  private static final void hideFeedbackView(RateDialog dialog) {
    Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
    dialog.getFeedbackView().setVisibility(0);
  }

  private final TextView getActionButton() {
    return (TextView) actionButton.getValue();
  }

  private final DialogEvaluateBinding getBinding() {
    return (DialogEvaluateBinding) binding.getValue();
  }

  private final TextView getTitle() {
    return (TextView) title.getValue();
  }

  private final View getStar5() {
    Object value = star5.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  private final View getIcon() {
    Object value = icon.getValue();
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    return (View) value;
  }

  /**
   * Star clicks are handled only while clickable is true and never dismiss the dialog.
   * Action-button and feedback-view clicks log an event and then dismiss. Clicks on any other view
   * are ignored.
   */
  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    if ((((Intrinsics.areEqual(view, getStar1()) ? true : Intrinsics.areEqual(view, getStar2())) ?
        true : Intrinsics.areEqual(view, getStar3())) ? true : Intrinsics.areEqual(view, getStar4())) ?
        true : Intrinsics.areEqual(view, getStar5())) {
      // After the first rating clickable is false, so the rating and its event are recorded once
      // per dialog.
      if (!clickable) {
        return;
      }
      selectRating(view);
      if (Intrinsics.areEqual(view, getStar5())) {
        showThanks();
      } else {
        showFeedback();
      }
    } else {
      if (Intrinsics.areEqual(view, getActionButton())) {
        ParamBuilder event;
        Integer rating;
        // The event value tells the two button outcomes apart: 1 after a feedback mail, 2 after
        // opening the URI built from a decoded prefix and the package name.
        if (feedbackMode) {
          FeedbackMailHelper feedbackHelper = FeedbackMailHelper.INSTANCE;
          Context context = getContext();
          Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
          feedbackHelper.sendFeedbackMail(context);
          event = (QueuedTask) RequestFactoryKt.createRequestForUrl(StringDecoder.decode(""))
            .setEventTypeNumber(source);
          rating = 1;
        } else {
          IntentLauncher.openUri(getContext(), StringDecoder.decode("") + getContext().getPackageName(), true);
          event = (QueuedTask) RequestFactoryKt.createRequestForUrl(StringDecoder.decode(""))
            .setEventTypeNumber(source);
          rating = 2;
        }
        ((QueuedTask) event.setNumberValue(rating)).enqueue();
        // Runs after either button outcome but not after a feedback-view click;
        // Companion.shouldShow refuses to show the dialog while PlaybackPrefs reports
        // isTrialActive.
        PlaybackPrefs.instance.setTrialFlag();
      } else {
        // Only the feedback view falls through to the dismiss below; any other view returns with
        // the dialog still open.
        if (!Intrinsics.areEqual(view, getFeedbackView())) {
          return;
        }
        RequestFactoryKt.createRequestForUrl(StringDecoder.decode("")).enqueue();
      }
      dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The content view is set and the window sized before super.onCreate runs. Gravity 17 is
    // Gravity.CENTER, and a width and height of -1 are MATCH_PARENT, so the window spans its full
    // parent.
    setContentView(getBinding().getRoot());
    Window window = getWindow();
    Intrinsics.checkNotNull(window);
    window.setGravity(17);
    window = getWindow();
    Intrinsics.checkNotNull(window);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = -1;
    attributes.height = -1;
    window = getWindow();
    Intrinsics.checkNotNull(window);
    window.setAttributes(attributes);
    super.onCreate(savedInstanceState);
    // With cancel turned off, back presses and outside touches don't close the dialog; the only
    // dismiss call is in onClick, on the action-button and feedback-view paths.
    this.setCancelable(false);
    getStar1().setOnClickListener(this);
    getStar2().setOnClickListener(this);
    this.getStar3().setOnClickListener(this);
    getStar4().setOnClickListener(this);
    getStar5().setOnClickListener(this);
    getActionButton().setOnClickListener(this);
    getFeedbackView().setOnClickListener(this);
    // Sets the initial title and starts the icon's scale animation, which selectRating later hides
    // and detaches.
    getTitle().setText(R.string.evaluate_text);
    Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.rate_scale_anim);
    getIcon().startAnimation(animation);
  }

  @Override
  public void show() {
    super.show();
    // If the feedback view starts out not visible (any value other than 0, View.VISIBLE), a task
    // posted on that view reveals it through hideFeedbackView after 5000 ms.
    if (getFeedbackView().getVisibility() != 0) {
      RateDialog dialog = this;
      getFeedbackView()
      .postDelayed(() -> {
        hideFeedbackView(dialog);
      }, 5000L);
    }

    // Every call to show logs one request tagged with the source.
    RequestFactoryKt.createRequestForUrl(StringDecoder.decode("")).setEventTypeNumber(source).enqueue();
  }


  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns false without showing anything when PlaybackPrefs.isTrialActive is true, when
     * AppCore has no JSON config under the decoded key, or when the config's decoded field is not
     * 1. Otherwise it builds a new RateDialog, shows it and returns true.
     */
    public final boolean shouldShow(Context context, int source) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      if (PlaybackPrefs.instance.isTrialActive()) {
        return false;
      } else {
        JSONObject config = AppCore.getInstance().getJsonConfig(StringDecoder.decode(""));
        if (config == null) {
          return false;
        } else if (config.optInt(StringDecoder.decode("")) != 1) {
          return false;
        } else {
          (new RateDialog(context, source)).show();
          return true;
        }
      }
    }

    /**
     * Takes a marker argument that it ignores and delegates to the private constructor; COMPANION
     * is built through this constructor with null.
     */
    public Companion(DefaultsMarker constructorMarker) {
      this();
    }
  }
}
