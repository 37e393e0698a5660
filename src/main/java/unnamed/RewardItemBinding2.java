/*
 * Holds references to the child views of a reward item layout. The static bind method looks up
 * each view by id under the given root in a fixed order. When every lookup succeeds, it passes the
 * views, with the root cast to ConstraintLayout, to the private constructor, which stores them as
 * public final fields. The first lookup that returns null breaks out of a labeled block with id
 * still holding the missing view's id. That id is turned into its resource name and thrown, so a
 * layout that lacks any of these views fails at bind time instead of on a later field access.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

// 布局对应的 ViewBinding 类，通过 bind(view) 获取布局中各控件的引用。
public final class RewardItemBinding2 implements ViewBinding {

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout barBgLayout;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final RadiusImageView iconImage;
    @NonNull
    public final View pView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ConstraintLayout rewardLayout;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final ImageView rewardIconT2;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView rewardTextT2;
    @NonNull
    public final AppCompatTextView test1;
    @NonNull
    public final AppCompatTextView test10;
    @NonNull
    public final AppCompatTextView test1d;
    @NonNull
    public final AppCompatTextView test1h;
    @NonNull
    public final AppCompatTextView test30;
    @NonNull
    public final AppCompatTextView testClear;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final View tipsIcon;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so instances come only from bind after every view has been found. The arguments
     * must stay in the same order as the fields they are stored into.
     */
    private RewardItemBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout barBgLayout,
            @NonNull AppCompatTextView buttonText,
            @NonNull AppCompatTextView descText,
            @NonNull RadiusImageView iconImage,
            @NonNull View pView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progressText,
            @NonNull ConstraintLayout rewardLayout,
            @NonNull ImageView rewardIcon,
            @NonNull ImageView rewardIconT2,
            @NonNull TextView rewardText,
            @NonNull TextView rewardTextT2,
            @NonNull AppCompatTextView test1,
            @NonNull AppCompatTextView test10,
            @NonNull AppCompatTextView test1d,
            @NonNull AppCompatTextView test1h,
            @NonNull AppCompatTextView test30,
            @NonNull AppCompatTextView testClear,
            @NonNull TextView tipsText,
            @NonNull View tipsIcon,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.barBgLayout = barBgLayout;
        this.buttonText = buttonText;
        this.descText = descText;
        this.iconImage = iconImage;
        this.pView = pView;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.rewardLayout = rewardLayout;
        this.rewardIcon = rewardIcon;
        this.rewardIconT2 = rewardIconT2;
        this.rewardText = rewardText;
        this.rewardTextT2 = rewardTextT2;
        this.test1 = test1;
        this.test10 = test10;
        this.test1d = test1d;
        this.test1h = test1h;
        this.test30 = test30;
        this.testClear = testClear;
        this.tipsText = tipsText;
        this.tipsIcon = tipsIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static RewardItemBinding2 bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still names the view that was missing.
        int id;
        // The block ends normally only through the return at its end. Every break skips that
        // return and falls through to the throw below.
        missingId: {
            // Because lookups run in this order, the reported view is the first missing one in the
            // sequence when several are absent. For example, bar_bg is reported before button.
            id = R.id.bar_bg;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when no view has the id. A view with the right id but another type
            // throws ClassCastException when assigned.
            ConstraintLayout barBg = ViewBindings.findChildViewById(rootView, id);
            if (barBg == null) {
                break missingId;
            }

            id = R.id.button;
            AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            RadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Kept as a plain View, so a view of any type with this id passes.
            id = R.id.p;
            View p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.reward;
            ConstraintLayout reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.reward_icon;
            ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardIcon == null) {
                break missingId;
            }

            id = R.id.reward_icon_t2;
            ImageView rewardIconT2 = ViewBindings.findChildViewById(rootView, id);
            if (rewardIconT2 == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.reward_text_t2;
            TextView rewardTextT2 = ViewBindings.findChildViewById(rootView, id);
            if (rewardTextT2 == null) {
                break missingId;
            }

            // The six test views are required like all the others, so a layout missing any of them
            // fails bind as well.
            id = R.id.test1;
            AppCompatTextView test1 = ViewBindings.findChildViewById(rootView, id);
            if (test1 == null) {
                break missingId;
            }

            id = R.id.test10;
            AppCompatTextView test10 = ViewBindings.findChildViewById(rootView, id);
            if (test10 == null) {
                break missingId;
            }

            id = R.id.test1d;
            AppCompatTextView test1d = ViewBindings.findChildViewById(rootView, id);
            if (test1d == null) {
                break missingId;
            }

            id = R.id.test1h;
            AppCompatTextView test1h = ViewBindings.findChildViewById(rootView, id);
            if (test1h == null) {
                break missingId;
            }

            id = R.id.test30;
            AppCompatTextView test30 = ViewBindings.findChildViewById(rootView, id);
            if (test30 == null) {
                break missingId;
            }

            id = R.id.testclear;
            AppCompatTextView testclear = ViewBindings.findChildViewById(rootView, id);
            if (testclear == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // Like p, this is kept as a plain View, so any view type with this id is accepted.
            id = R.id.tips_icon;
            View tipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipsIcon == null) {
                break missingId;
            }

            // This id comes from another package's R class rather than the app's own, so the title
            // view in the layout must carry that id.
            id = sg.bigo.ads.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException even after every child was found.
            return new RewardItemBinding2((ConstraintLayout) rootView, barBg, button, desc, icon, p,
                    progressBar, progressText, reward, rewardIcon, rewardIconT2, rewardText,
                    rewardTextT2, test1, test10, test1d, test1h, test30, testclear, tips, tipsIcon,
                    title);
        }
        // Builds the message from the resource name of the id that failed. getResourceName itself
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = StringDecoder2.decode("") + rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a missing view.
        throw new NullPointerException(missingId);
    }

}
