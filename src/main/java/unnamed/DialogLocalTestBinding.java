package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

/**
 * A ViewBinding class for the dialog_local_test.xml layout file.
 * This class provides direct references to the views defined in the layout.
 */
public final class DialogLocalTestBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final NestedScrollView scrollView; // Scroll view (id: bg)
    
    @NonNull
    public final AppCompatImageView closeButton; // The close button (id: close)
    
    
    @NonNull
    public final FrameLayout outFrame; // Frame layout (id: out)
    
    
    @NonNull
    public final LinearLayout valueList; // Linear layout (id: v_list)
    
    private DialogLocalTestBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull NestedScrollView scrollView,
                                   @NonNull AppCompatImageView closeButton,
                                   @NonNull FrameLayout outFrame,
                                   @NonNull LinearLayout valueList) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.outFrame = outFrame;
        this.valueList = valueList;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates the layout resource for this ViewBinding.
     *
     * @param inflater Layout inflater.
     * @param parent   Optional view to be the parent of the generated hierarchy.
     * @return A new instance of DialogLocalTestBinding.
     */
    @NonNull
    public static DialogLocalTestBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_local_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds the ViewBinding to an existing root view.
     *
     * @param rootView The root view of the inflated hierarchy.
     * @return A new instance of DialogLocalTestBinding.
     */
    @NonNull
    public static DialogLocalTestBinding bind(@NonNull View rootView) {
        // Find NestedScrollView (id: bg)
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (scrollView == null) {
            throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(R.id.bg)));
        }
        
        // Find AppCompatImageView (id: close)
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (closeButton == null) {
            throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(R.id.close)));
        }
        
        // Find FrameLayout (id: out)
        FrameLayout outFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.out);
        if (outFrame == null) {
            throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(R.id.out)));
        }
        
        // Find LinearLayout (id: v_list)
        LinearLayout valueList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.v_list);
        if (valueList == null) {
            throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(R.id.v_list)));
        }
        
        return new DialogLocalTestBinding((ConstraintLayout) rootView, scrollView, closeButton, outFrame, valueList);
    }
}
