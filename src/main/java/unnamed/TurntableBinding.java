/*
 * Binds a layout with a button image, a Lottie animation view and a title. bind finds the three
 * children by id and throws, naming the first one missing, or else keeps them as fields; getRoot
 * returns the ConstraintLayout root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.WordArtTextView;

public final class TurntableBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnTurntable;
    /**
     * A LottieAnimationView, so the layout must use that class at lav_turn or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lavTurn;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WordArtTextView title;

    private TurntableBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView btnTurntable2, @NonNull LottieAnimationView lavTurn2, @NonNull WordArtTextView title2) {
        this.rootView = rootView2;
        this.btnTurntable = btnTurntable2;
        this.lavTurn = lavTurn2;
        this.title = title2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TurntableBinding bind(@NonNull View rootView2) {
        // i follows the current lookup so the exception reports the missing child's resource name.
        int i = R.id.btn_turntable;
        AppCompatImageView btnTurntable2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.btn_turntable);
        if (btnTurntable2 != null) {
            i = R.id.lav_turn;
            LottieAnimationView lavTurn2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, R.id.lav_turn);
            if (lavTurn2 != null) {
                i = R.id.title;
                WordArtTextView title2 = (WordArtTextView) ViewBindings.findChildViewById(rootView2, R.id.title);
                if (title2 != null) {
                    // The root cast comes after all three lookups, so a wrong root class fails
                    // only once the children are found.
                    return new TurntableBinding((ConstraintLayout) rootView2, btnTurntable2, lavTurn2, title2);
                }
            }
        }
        // Reached when any lookup returns null; for example, a layout without lav_turn gives a
        // message ending in that id's full resource name.
        throw new NullPointerException(StringDecoder2.decode("") + rootView2.getResources().getResourceName(i));
    }
}
