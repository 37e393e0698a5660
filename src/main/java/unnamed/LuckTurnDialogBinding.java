/*
 * Holds typed references to the nine child views of the dialog_luck_turn layout: background, spin
 * button, close icon, three light images, a title, a turntable and a message text. inflate builds
 * the layout and hands the new view to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all nine are found. If a lookup fails, bind throws a
 * NullPointerException naming the resource of the missing id. The root view is kept private and
 * exposed through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.turn.view.TurntableView;
import com.callevex.resea.widget.WordArtTextView;

public final class LuckTurnDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView background;

    @NonNull
    public final AppCompatTextView btnSpin;

    @NonNull
    public final ImageView close;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView topLight1;

    @NonNull
    public final ImageView topLight2;

    @NonNull
    public final ImageView turnLight;

    @NonNull
    public final WordArtTextView title;

    @NonNull
    public final TurntableView turn;

    @NonNull
    public final AppCompatTextView tvMsg;

    private LuckTurnDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView background, @NonNull AppCompatTextView btnSpin, @NonNull ImageView close, @NonNull ImageView topLight1, @NonNull ImageView topLight2, @NonNull ImageView turnLight, @NonNull WordArtTextView title, @NonNull TurntableView turn, @NonNull AppCompatTextView tvMsg) {
        this.root = root;
        this.background = background;
        this.btnSpin = btnSpin;
        this.close = close;
        this.topLight1 = topLight1;
        this.topLight2 = topLight2;
        this.turnLight = turnLight;
        this.title = title;
        this.turn = turn;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static LuckTurnDialogBinding bind(@NonNull View rootView) {
        // The variable i always holds the id being looked up, so a failed check reports the first
        // missing view. For example, if bg and btn_spin exist but close is absent, i is R.id.close
        // when the throw runs.
        int i = R.id.bg;
        ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (background != null) {
            i = R.id.btn_spin;
            AppCompatTextView btnSpin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_spin);
            if (btnSpin != null) {
                i = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
                if (close != null) {
                    i = R.id.iv_top_light1;
                    ImageView topLight1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_light1);
                    if (topLight1 != null) {
                        i = R.id.iv_top_light2;
                        ImageView topLight2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_light2);
                        if (topLight2 != null) {
                            i = R.id.iv_turn_light;
                            ImageView turnLight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_turn_light);
                            if (turnLight != null) {
                                // This id comes from sg.bigo.ads.R rather than the app's R, so the
                                // layout's title view must carry that id to be found.
                                i = sg.bigo.ads.R.id.title;
                                WordArtTextView title = (WordArtTextView) ViewBindings.findChildViewById(rootView, sg.bigo.ads.R.id.title);
                                if (title != null) {
                                    i = R.id.turn;
                                    TurntableView turn = (TurntableView) ViewBindings.findChildViewById(rootView, R.id.turn);
                                    if (turn != null) {
                                        i = R.id.tv_msg;
                                        AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg);
                                        if (tvMsg != null) {
                                            // rootView is cast to ConstraintLayout, so binding a
                                            // root of another type throws ClassCastException even
                                            // when all children were found.
                                            return new LuckTurnDialogBinding((ConstraintLayout) rootView, background, btnSpin, close, topLight1, topLight2, turnLight, title, turn, tvMsg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a decoded prefix with the full resource name of the id held in i.
        throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LuckTurnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, and
        // attaching is left to the step below.
        View inflate = inflater.inflate(R.layout.dialog_luck_turn, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
