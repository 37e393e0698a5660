/*
 * View binding for the item_cpl_entrance_banner layout. inflate builds the view tree, and bind
 * finds the layout's two required children by id and wraps them with the root. The root view is
 * stored as both rootView and container, so those two fields refer to the same ConstraintLayout.
 * If a child is missing, bind throws a NullPointerException naming that resource and does not
 * return a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class CplEntranceBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final LinearLayoutCompat taskSurveyLayout;

    private CplEntranceBannerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout container,
                                     @NonNull LinearLayoutCompat taskSurveyLayout,
                                     @NonNull AppCompatTextView content)
    {
        this.rootView = rootView;
        this.container = container;
        this.taskSurveyLayout = taskSurveyLayout;
        this.content = content;
    }

    @NonNull
    public static CplEntranceBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand, so bind receives the layout's
        // own root and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cpl_entrance_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CplEntranceBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // with a ClassCastException before the child lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id is set before each lookup, so after a break it holds the id of the child that was
            // missing.
            id = R.id.ll_task_survey;
            LinearLayoutCompat taskSurvey = ViewBindings.findChildViewById(rootView, id);
            if (taskSurvey == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new CplEntranceBannerBinding((ConstraintLayout) rootView, container,
                    taskSurvey, content);
        }
        // getResourceName converts the numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("")
                .concat(missingId));
    }
}
