/*
 * Binds an already inflated task row to typed references of its seven child views, held as public
 * final fields, with getRoot giving the row's root. bind looks up each child by id in a fixed
 * order and stops at the first one it can't find. It then throws a NullPointerException whose
 * message ends with that id's resource name. The class has no inflate method, so a caller inflates
 * the row and passes its root view in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.resea.widget.CountDownTextView;
import com.callevex.resea.widget.RadiusImageView;
import com.funny.play.cash.rewards.R;

/**
 * A task row waiting for its unlock time (included in the task list item as
 * @id/item_delay_waiting_time): app icon and name, reward coin and amount, tokens, count-down.
 */
public final class DelayWaitingItemBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to ConstraintLayout; a root of another class fails that
     * cast with a ClassCastException, and the cast runs only after all seven children have been
     * found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final RadiusImageView appIcon;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final CountDownTextView countDown;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tokenCountText;

    @NonNull
    public final ImageView tokenIcon;

    /**
     * Private, so bind is the only way to get an instance, and every field is filled with a view
     * it has already found.
     */
    private DelayWaitingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
                                    @NonNull RadiusImageView appIcon, @NonNull ImageView coinIcon,
                                    @NonNull CountDownTextView countDown, @NonNull TextView nameText,
                                    @NonNull TextView tokenCountText, @NonNull ImageView tokenIcon) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.appIcon = appIcon;
        this.coinIcon = coinIcon;
        this.countDown = countDown;
        this.nameText = nameText;
        this.tokenCountText = tokenCountText;
        this.tokenIcon = tokenIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelayWaitingItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block knows which
        // view was missing when a lookup breaks out.
        int id;
        // Any lookup that returns null leaves this block through break, which skips the return and
        // reaches the throw below; the return runs only when all seven views were found.
        missingId:
        {
            id = R.id.tv_coin;
            // The generic lookup is assigned to a typed local, so a view of another class under
            // this id fails with a ClassCastException rather than a null.
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            RadiusImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            CountDownTextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_tokens;
            TextView tokenCountText = ViewBindings.findChildViewById(rootView, id);
            if (tokenCountText == null) {
                break missingId;
            }

            id = R.id.icon_tokens;
            ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
            if (tokenIcon == null) {
                break missingId;
            }

            return new DelayWaitingItemBinding((ConstraintLayout) rootView, amountText, appIcon, coinIcon,
                    countDown, nameText, tokenCountText, tokenIcon);
        }
        // getResourceName gives the full name in the form package:id/entry, so a row without its
        // count-down view produces a message ending in id/tv_count_down.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
