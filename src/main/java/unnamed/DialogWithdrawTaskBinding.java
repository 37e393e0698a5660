/*
 * Holds typed references to the views of the withdraw-task dialog layout, whose root is a
 * FrameLayout. inflate builds the view tree, optionally attaches it, and passes the root to bind.
 * bind looks up five child views by id and returns a binding only when every one is found;
 * otherwise it throws, naming the missing id.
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

public final class DialogWithdrawTaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView content;

    private DialogWithdrawTaskBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout background, @NonNull TextView button, @NonNull ImageView image, @NonNull TextView text, @NonNull TextView content) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.image = image;
        this.text = text;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view yet, so the add happens explicitly below.
        View root = inflater.inflate(R.layout.dialog_withdraw_task, parent, false);
        // If attachToParent is true while parent is null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a lookup fails and control falls out
        // of this labelled block, id holds the first missing view's id for the error message.
        missingId: {
            id = R.id.bg;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.btn;
                TextView button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.img;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        // This view's id comes from the sg.bigo.ads R class rather than the app's
                        // own R, so the layout must use that id for the lookup to succeed.
                        id = sg.bigo.ads.R.id.text;
                        TextView text = ViewBindings.findChildViewById(rootView, id);
                        if (text != null) {
                            id = R.id.tvContent;
                            TextView content = ViewBindings.findChildViewById(rootView, id);
                            if (content != null) {
                                // The cast requires the root view to be a FrameLayout; any other
                                // root type throws ClassCastException here.
                                return new DialogWithdrawTaskBinding((FrameLayout) rootView, background, button, image, text, content);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message joins a decoded prefix with the
        // resource name of that id.
        throw new NullPointerException(Strings2.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
