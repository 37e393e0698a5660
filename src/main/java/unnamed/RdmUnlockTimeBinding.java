/*
 * Binds the unlock-time dialog layout to typed view fields. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by id and either returns a binding holding all of
 * them or throws with the name of the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RdmUnlockTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView image;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView contentText;

    private RdmUnlockTimeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout background, @NonNull TextView button, @NonNull ImageView image, @NonNull TextView time, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.image = image;
        this.time = time;
        this.contentText = contentText;
    }

    @NonNull
    public static RdmUnlockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root manually afterwards, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rdm_unlock_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RdmUnlockTimeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on failure, it holds the first missing child's
        // id. If bg and btn are found but img is not, the exception names img.
        int id = R.id.bg;
        ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (background != null) {
            id = R.id.btn;
            TextView button = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn);
            if (button != null) {
                id = R.id.img;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (image != null) {
                    // This view's id comes from a library's R class instead of the app's, so the
                    // layout must declare that exact id.
                    id = sg.bigo.ads.R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, sg.bigo.ads.R.id.time);
                    if (time != null) {
                        id = R.id.tvContent;
                        TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                        if (contentText != null) {
                            // The cast requires the layout root to be a FrameLayout; any other
                            // root type throws ClassCastException here.
                            return new RdmUnlockTimeBinding((FrameLayout) rootView, background, button, image, time, contentText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
