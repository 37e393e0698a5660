/*
 * Binds a layout whose root is a ConstraintLayout holding a guide view, a RecyclerView and a
 * ViewPager2, and gives callers typed references to them. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id and fails with the name of the first child it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

public final class FragmentRdmPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View guideView;

    @NonNull
    public final RecyclerView tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentRdmPageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull View guideView,
                                   @NonNull RecyclerView tabLayout,
                                   @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.guideView = guideView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentRdmPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching so the whole tree can be bound first; when attachment is
        // asked for, addView below does it.
        View root = inflater.inflate(R.layout.fragment_rdm_page_1, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentRdmPageBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view.
        int id;
        missingId:
        {
            id = R.id.guide_view;
            View guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView != null) {
                id = R.id.tab_layout;
                RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.view_page;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root is cast to ConstraintLayout, so binding a root of another type
                        // throws ClassCastException.
                        return new FragmentRdmPageBinding(
                                (ConstraintLayout) rootView,
                                guideView,
                                tabLayout,
                                viewPager
                        );
                    }
                }
            }

            // Reached after any failed lookup; leaving the block falls through to the exception
            // below.
            break missingId;
        }

        // Turns the missing id into its full resource name so the exception message names it.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingResourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
