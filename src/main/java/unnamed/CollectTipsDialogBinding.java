/*
 * Typed holder for the views of the dialog_collect_sh_tips layout. inflate builds the view tree
 * and passes it to bind, which looks up each required child by id. bind either returns an instance
 * holding every view or throws, naming the first id it could not find. All fields are set once in
 * the private constructor, so callers read them directly once they have a binding. The root must
 * be a FrameLayout because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

/**
 * Every view field is final and checked for null in bind before construction, so once a binding
 * exists each field refers to a found view.
 */
public final class CollectTipsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bgLayout;

    @NonNull
    public final AppCompatTextView btn;

    @NonNull
    public final AppCompatTextView btnLearnMore;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final RadiusImageView appLogo;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final LinearLayoutCompat tasksLayout;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final AppCompatTextView adText;

    @NonNull
    public final AppCompatTextView adLabel;

    @NonNull
    public final AppCompatTextView appName;

    @NonNull
    public final AppCompatTextView moreButton;

    @NonNull
    public final AppCompatTextView taskTitle;

    @NonNull
    public final View bottomMarginView;

    @NonNull
    public final View pointView;

    /**
     * Private so that instances come only from bind, which has already confirmed that each
     * argument is non-null.
     */
    private CollectTipsDialogBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bgLayout,
            @NonNull AppCompatTextView btn, @NonNull AppCompatTextView btnLearnMore,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView img,
            @NonNull RadiusImageView appLogo, @NonNull LinearLayoutCompat infoLayout,
            @NonNull LinearLayoutCompat tasksLayout, @NonNull RecyclerView taskList, @NonNull AppCompatTextView adText,
            @NonNull AppCompatTextView adLabel, @NonNull AppCompatTextView appName,
            @NonNull AppCompatTextView moreButton, @NonNull AppCompatTextView taskTitle,
            @NonNull View bottomMarginView, @NonNull View pointView) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.btn = btn;
        this.btnLearnMore = btnLearnMore;
        this.closeButton = closeButton;
        this.img = img;
        this.appLogo = appLogo;
        this.infoLayout = infoLayout;
        this.tasksLayout = tasksLayout;
        this.taskList = taskList;
        this.adText = adText;
        this.adLabel = adLabel;
        this.appName = appName;
        this.moreButton = moreButton;
        this.taskTitle = taskTitle;
        this.bottomMarginView = bottomMarginView;
        this.pointView = pointView;
    }

    /**
     * Returns the FrameLayout that bind received as the root, not a child view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false.
     */
    @NonNull
    public static CollectTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters, and attaching is
        // left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_collect_sh_tips, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up sixteen children in a fixed order and stops at the first one that is absent, so at
     * most one missing id is ever reported.
     */
    @NonNull
    public static CollectTipsDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, and the error path reads it.
        int id;
        // Labeled block: any null lookup breaks out past the return statement and falls through to
        // the exception below.
        missingId: {
            id = R.id.bg;
            ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.btn;
            AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.btn_learn_more;
            AppCompatTextView btnLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnMore == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            RadiusImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.ll_tasks;
            LinearLayoutCompat tasksLayout = ViewBindings.findChildViewById(rootView, id);
            if (tasksLayout == null) {
                break missingId;
            }

            id = R.id.rv_container;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            // This id comes from another package's R class, not the app's, so the layout must
            // contain a view carrying that library id.
            id = sg.bigo.ads.R.id.text;
            AppCompatTextView adText = ViewBindings.findChildViewById(rootView, id);
            if (adText == null) {
                break missingId;
            }

            id = R.id.tv_ad_label;
            AppCompatTextView adLabel = ViewBindings.findChildViewById(rootView, id);
            if (adLabel == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            id = R.id.v_btn_bottom_margin;
            View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMarginView == null) {
                break missingId;
            }

            id = R.id.v_point;
            View pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout, even
            // when every child was found.
            return new CollectTipsDialogBinding((FrameLayout) rootView, bgLayout, btn, btnLearnMore, closeButton, img,
                    appLogo, infoLayout, tasksLayout, taskList, adText, adLabel, appName, moreButton, taskTitle,
                    bottomMarginView, pointView);
        }
        // Turns the numeric id into its resource name for the message; Resources.getResourceName
        // throws NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with the resource name of the missing view.
        throw new NullPointerException(Strings2.decode("").concat(missingId));
    }
}
