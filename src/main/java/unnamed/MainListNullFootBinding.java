/*
 * View binding for a layout whose root is a single ImageView; it has no child lookups, and bind
 * only checks for null and casts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funny.play.cash.rewards.R;

/**
 * layout/main_list_null_foot.xml
 */
public final class MainListNullFootBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private MainListNullFootBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainListNullFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached and added to root only when attachToRoot is true, which
        // then requires a non-null root.
        View root2 = inflater.inflate(R.layout.main_list_null_foot, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static MainListNullFootBinding bind(@NonNull View view) {
        // A null view throws NullPointerException instead of producing a binding. A view that is
        // not an ImageView fails at the cast below.
        if (view == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        return new MainListNullFootBinding((ImageView) view);
    }

}
