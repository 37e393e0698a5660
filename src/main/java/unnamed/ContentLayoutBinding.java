/*
 * Binds the views of the main screen's content layout to typed fields. bind looks up each child
 * under the given root by id, in a fixed order, and wraps the banner, counter and tokens children
 * in their own nested bindings. It then builds the holder with every field set. The first id that
 * cannot be found ends the lookup with a NullPointerException naming that resource, so nothing is
 * returned partly bound. getRoot returns the root, which bind requires to be a ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;

/**
 * The main screen's content (included in layout/activity_main.xml as @id/content): tab pager,
 * tab bar, token and cash counters, reward banner and the floating-ball slots.
 */
public final class ContentLayoutBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View animatedView;

    /**
     * A nested binding built from the banner child by RewardItemBinding12.bind, so its inner views
     * are reached through this field.
     */
    @NonNull
    public final RewardItemBinding12 banner;

    /**
     * The counter and tokens fields share the ItemTokensBinding type but are bound from two
     * different children, with ids counter and tokens.
     */
    @NonNull
    public final ItemTokensBinding counter;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View redeemSlot;

    @NonNull
    public final RecyclerView tabRecycler;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ItemTokensBinding tokens;

    @NonNull
    public final View turntableSlot;

    private ContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View animatedView,
                                 @NonNull RewardItemBinding12 banner, @NonNull ItemTokensBinding counter,
                                 @NonNull AppCompatImageView iconView, @NonNull ViewPager2 pager,
                                 @NonNull View redeemSlot, @NonNull RecyclerView tabRecycler,
                                 @NonNull AppCompatTextView titleView, @NonNull ItemTokensBinding tokens,
                                 @NonNull View turntableSlot) {
        this.rootView = rootView;
        this.animatedView = animatedView;
        this.banner = banner;
        this.counter = counter;
        this.iconView = iconView;
        this.pager = pager;
        this.redeemSlot = redeemSlot;
        this.tabRecycler = tabRecycler;
        this.titleView = titleView;
        this.tokens = tokens;
        this.turntableSlot = turntableSlot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break out of this labelled block leaves id
        // holding the view that was missing. For example, if the pager is absent, the four earlier
        // views are found, the break happens at the pager, and id equals R.id.pager.
        missingId:
        {
            id = R.id.animated_view;
            View animatedView = ViewBindings.findChildViewById(rootView, id);
            if (animatedView == null) {
                break missingId;
            }

            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // The nested binding is created only after its child is known to exist, so the nested
            // bind never sees a null view.
            RewardItemBinding12 bannerBinding = RewardItemBinding12.bind(banner);

            id = R.id.counter;
            View counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }
            ItemTokensBinding counterBinding = ItemTokensBinding.bind(counter);

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.redeem_slot;
            View redeemSlot = ViewBindings.findChildViewById(rootView, id);
            if (redeemSlot == null) {
                break missingId;
            }

            id = R.id.tab_recycler;
            RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tabRecycler == null) {
                break missingId;
            }

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tokens;
            View tokens = ViewBindings.findChildViewById(rootView, id);
            if (tokens == null) {
                break missingId;
            }
            ItemTokensBinding tokensBinding = ItemTokensBinding.bind(tokens);

            id = R.id.turntable_slot;
            View turntableSlot = ViewBindings.findChildViewById(rootView, id);
            if (turntableSlot == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; the other views keep
            // the types used in their lookups.
            return new ContentLayoutBinding((ConstraintLayout) rootView, animatedView, bannerBinding,
                    counterBinding, iconView, pager, redeemSlot, tabRecycler, titleView, tokensBinding,
                    turntableSlot);
        }
        // Turns the numeric id left by the break into its resource name, so the error names the
        // missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with that resource name, so a layout lacking any listed view
        // fails at bind time rather than on later field use.
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
