/*
 * Holds typed references to the views of the activity_google_search layout. Callers can inflate it
 * with or without a parent, or wrap an existing view. bind looks up 17 child views by id, in a
 * fixed order, and builds the binding only when every one of them exists. The first id that is
 * missing is reported in a NullPointerException that carries its resource name. The root view must
 * be a ConstraintLayout, because bind casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.ProgressCircleView;

public final class GoogleSearchBinding implements ViewBinding {
    /**
     * The layout root as given to bind, which is already cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout alarmClockLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ImageView alarmClockIcon;

    @NonNull
    public final ImageView arrowsIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LottieAnimationView alarmAnimation;

    @NonNull
    public final ProgressCircleView progressCircle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView testText;

    @NonNull
    public final Group tipsGroup;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView tipsText;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances are created only by bind, and only after all 17 lookups have
     * succeeded.
     */
    private GoogleSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                                @NonNull ImageView closeButton, @NonNull ConstraintLayout alarmClockLayout,
                                @NonNull ConstraintLayout topLayout, @NonNull AppCompatEditText searchInput,
                                @NonNull ImageView alarmClockIcon, @NonNull ImageView arrowsIcon,
                                @NonNull ImageView searchIcon, @NonNull LottieAnimationView alarmAnimation,
                                @NonNull ProgressCircleView progressCircle, @NonNull ProgressBar progressBar,
                                @NonNull AppCompatTextView testText, @NonNull Group tipsGroup,
                                @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tipsText,
                                @NonNull View backgroundView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.alarmClockLayout = alarmClockLayout;
        this.topLayout = topLayout;
        this.searchInput = searchInput;
        this.alarmClockIcon = alarmClockIcon;
        this.arrowsIcon = arrowsIcon;
        this.searchIcon = searchIcon;
        this.alarmAnimation = alarmAnimation;
        this.progressCircle = progressCircle;
        this.progressBar = progressBar;
        this.testText = testText;
        this.tipsGroup = tipsGroup;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.backgroundView = backgroundView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoogleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to resolve against, and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoogleSearchBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. That makes inflate return the inflated root rather
        // than the parent, which is the view bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_google_search, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoogleSearchBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names exactly the view that
        // was not found.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below. Reaching the return
        // means all lookups found their view.
        missingId: {
            // The lookup order decides which id is reported. For example, if both close and
            // webview are missing, only close is named, because it is checked first.
            id = R.id.back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.cltAlarmClock;
            ConstraintLayout alarmClockLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmClockLayout == null) {
                break missingId;
            }

            id = R.id.cltTop;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.ivAlarmClock;
            ImageView alarmClockIcon = ViewBindings.findChildViewById(rootView, id);
            if (alarmClockIcon == null) {
                break missingId;
            }

            id = R.id.ivArrows;
            ImageView arrowsIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowsIcon == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.lav_alarm;
            LottieAnimationView alarmAnimation = ViewBindings.findChildViewById(rootView, id);
            if (alarmAnimation == null) {
                break missingId;
            }

            id = R.id.pcvProgress;
            ProgressCircleView progressCircle = ViewBindings.findChildViewById(rootView, id);
            if (progressCircle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.test;
            AppCompatTextView testText = ViewBindings.findChildViewById(rootView, id);
            if (testText == null) {
                break missingId;
            }

            id = R.id.tips;
            Group tipsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipsGroup == null) {
                break missingId;
            }

            // This id comes from a library's R class rather than the app's own R, but it is looked
            // up in the same view tree.
            id = sg.bigo.ads.R.id.title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvTips;
            AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.vBg;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new GoogleSearchBinding((ConstraintLayout) rootView, backButton, closeButton,
                    alarmClockLayout, topLayout, searchInput, alarmClockIcon, arrowsIcon, searchIcon,
                    alarmAnimation, progressCircle, progressBar, testText, tipsGroup, titleText,
                    tipsText, backgroundView, webView);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // message. It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
