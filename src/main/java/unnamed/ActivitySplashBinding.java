/*
 * Holds typed references to every view of the splash screen layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind finds
 * each of the seventeen child views by ID in a fixed order and builds the instance only when all
 * of them are found. The first missing view stops the process with an exception that names its
 * resource. The root must be a ConstraintLayout because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeThe;

  @NonNull
  public final TextView and;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final Guideline hLogoGuideline;

  @NonNull
  public final Guideline hProgressGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final Guideline vCenter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeThe,
      @NonNull TextView and, @NonNull CheckBox checkbox, @NonNull ConstraintLayout clTips,
      @NonNull TextView disclaimer, @NonNull Guideline hLogoGuideline,
      @NonNull Guideline hProgressGuideline, @NonNull ImageView imageView, @NonNull TextView loading,
      @NonNull ImageView loadingImg, @NonNull TextView privacyPolicy,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarText,
      @NonNull TextView termsOfUse, @NonNull TextView text, @NonNull TextView tvAppName,
      @NonNull Guideline vCenter) {
    this.rootView = rootView;
    this.agreeThe = agreeThe;
    this.and = and;
    this.checkbox = checkbox;
    this.clTips = clTips;
    this.disclaimer = disclaimer;
    this.hLogoGuideline = hLogoGuideline;
    this.hProgressGuideline = hProgressGuideline;
    this.imageView = imageView;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.termsOfUse = termsOfUse;
    this.text = text;
    this.tvAppName = tvAppName;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterward, so the parent is used only to
    // build layout parameters. When attachToParent is true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out and skips the constructor call, and id still holds
    // the resource that was not found.
    missingId: {
      id = R.id.agree_the;
      TextView agreeThe = ViewBindings.findChildViewById(rootView, id);
      if (agreeThe == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      // This ID and the one used for text come from other packages' R classes rather than the
      // app's, so the layout must use those shared IDs.
      id = androidx.appcompat.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.h_logo_guideline;
      Guideline hLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hLogoGuideline == null) {
        break missingId;
      }

      id = R.id.h_progress_guideline;
      Guideline hProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hProgressGuideline == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.v_center;
      Guideline vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, agreeThe, and, checkbox,
          clTips, disclaimer, hLogoGuideline, hProgressGuideline, imageView, loading, loadingImg,
          privacyPolicy, progressBar, progressBarText, termsOfUse, text, tvAppName, vCenter);
    }
    // Reached only through a break. It turns the last ID tried into its resource name for the
    // exception message. For example, if loading is absent, the message ends with the resource
    // name of R.id.loading, after all earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
