/*
 * View binding for the main activity layout. It finds the content include, the TouchParent and the
 * filter FrameLayout under a FrameLayout root, and throws as soon as one of them is missing.
 * Callers call inflate or bind, then reach the views through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.TouchParent;

/**
 * layout/activity_main.xml
 */
public final class MainActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLayoutBinding content;

    @NonNull
    public final TouchParent contentParent;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout filterLayout;

    private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull ContentLayoutBinding content, @NonNull TouchParent contentParent, @NonNull FrameLayout rootLayout, @NonNull FrameLayout filterLayout) {
        this.rootView = rootView;
        this.content = content;
        this.contentParent = contentParent;
        this.rootLayout = rootLayout;
        this.filterLayout = filterLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached so the root supplies layout params. When attachToRoot is
        // true it is added afterwards, which requires a non-null root.
        View root2 = inflater.inflate(R.layout.activity_main, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Lookups run in the order content, content_parent, fl_filter, and id holds the id last
        // tried. If content is found but content_parent is absent, id is R.id.content_parent when
        // the exception is built.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            ContentLayoutBinding binding2 = ContentLayoutBinding.bind(content);
            id = R.id.content_parent;
            TouchParent contenParent = ViewBindings.findChildViewById(rootView, id);
            if (contenParent != null) {
                // The root view becomes both rootView and rootLayout. It must be a FrameLayout, or
                // this cast throws ClassCastException.
                FrameLayout rootLayout = (FrameLayout)rootView;
                id = R.id.fl_filter;
                FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
                if (filterLayout != null) {
                    return new MainActivityBinding(rootLayout, binding2, contenParent, rootLayout, filterLayout);
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of that id is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

}
