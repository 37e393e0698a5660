/*
 * Binds the item_cpl_offer layout for an offer list item. inflate builds the view tree, and bind
 * looks up each required child by id, fails at the first one missing and otherwise keeps the found
 * views as typed fields. getRoot returns the top view, which bind casts to LinearLayoutCompat.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ItemOfferBinding implements ViewBinding {
    /**
     * Each public view field is set once by bind and is never null, because bind throws before
     * construction if any child is missing.
     */
    @NonNull
    public final AppCompatTextView btnTakeSurveys;
    @NonNull
    public final ConstraintLayout clInfo;
    @NonNull
    public final AppCompatImageView ivBgLabelLeft;
    @NonNull
    public final AppCompatImageView ivBgLabelRight;
    @NonNull
    public final AppCompatImageView ivCoin;
    @NonNull
    public final AppCompatImageView ivGift;
    /**
     * llRewardLabel and llTime are LinearLayoutCompat containers, so the casts in bind need that
     * class or a subclass at those ids in the layout.
     */
    @NonNull
    public final LinearLayoutCompat llRewardLabel;
    @NonNull
    public final LinearLayoutCompat llTime;
    /**
     * The view passed to bind, cast to LinearLayoutCompat, so a layout with another root class
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView tvCoin;
    @NonNull
    public final AppCompatTextView tvDebugOfferId;
    @NonNull
    public final AppCompatTextView tvGiftLabel;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvUpTo;

    /**
     * Private, so instances come only from bind, which passes every view already checked for null.
     */
    private ItemOfferBinding(@NonNull LinearLayoutCompat rootView2, @NonNull AppCompatTextView btnTakeSurveys2, @NonNull ConstraintLayout clInfo2, @NonNull AppCompatImageView ivBgLabelLeft2, @NonNull AppCompatImageView ivBgLabelRight2, @NonNull AppCompatImageView ivCoin2, @NonNull AppCompatImageView ivGift2, @NonNull LinearLayoutCompat llRewardLabel2, @NonNull LinearLayoutCompat llTime2, @NonNull AppCompatTextView tvCoin2, @NonNull AppCompatTextView tvDebugOfferId2, @NonNull AppCompatTextView tvGiftLabel2, @NonNull AppCompatTextView tvTime2, @NonNull AppCompatTextView tvUpTo2) {
        this.rootView = rootView2;
        this.btnTakeSurveys = btnTakeSurveys2;
        this.clInfo = clInfo2;
        this.ivBgLabelLeft = ivBgLabelLeft2;
        this.ivBgLabelRight = ivBgLabelRight2;
        this.ivCoin = ivCoin2;
        this.ivGift = ivGift2;
        this.llRewardLabel = llRewardLabel2;
        this.llTime = llTime2;
        this.tvCoin = tvCoin2;
        this.tvDebugOfferId = tvDebugOfferId2;
        this.tvGiftLabel = tvGiftLabel2;
        this.tvTime = tvTime2;
        this.tvUpTo = tvUpTo2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own top view rather than
        // parent, so bind gets the right root; attaching is then done by hand.
        View root = inflater.inflate(R.layout.item_cpl_offer, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works on the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ItemOfferBinding bind(@NonNull View rootView2) {
        // i always holds the id being looked up, so after a failed lookup it names the missing
        // view for the error message.
        int i = R.id.btn_take_surveys;
        // The cast needs the layout to use a compatible class at this id; a wrong class throws
        // ClassCastException instead of reaching the null check.
        AppCompatTextView btnTakeSurveys2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.btn_take_surveys);
        if (btnTakeSurveys2 != null) {
            i = R.id.cl_info;
            ConstraintLayout clInfo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_info);
            if (clInfo2 != null) {
                i = R.id.iv_bg_label_left;
                AppCompatImageView ivBgLabelLeft2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_bg_label_left);
                if (ivBgLabelLeft2 != null) {
                    i = R.id.iv_bg_label_right;
                    AppCompatImageView ivBgLabelRight2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_bg_label_right);
                    if (ivBgLabelRight2 != null) {
                        i = R.id.iv_coin;
                        AppCompatImageView ivCoin2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_coin);
                        if (ivCoin2 != null) {
                            i = R.id.iv_gift;
                            AppCompatImageView ivGift2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_gift);
                            if (ivGift2 != null) {
                                i = R.id.ll_reward_label;
                                LinearLayoutCompat llRewardLabel2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, R.id.ll_reward_label);
                                if (llRewardLabel2 != null) {
                                    i = R.id.ll_time;
                                    LinearLayoutCompat llTime2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, R.id.ll_time);
                                    if (llTime2 != null) {
                                        i = R.id.tv_coin;
                                        AppCompatTextView tvCoin2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_coin);
                                        if (tvCoin2 != null) {
                                            i = R.id.tv_debug_offer_id;
                                            AppCompatTextView tvDebugOfferId2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_debug_offer_id);
                                            if (tvDebugOfferId2 != null) {
                                                i = R.id.tv_gift_label;
                                                AppCompatTextView tvGiftLabel2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_gift_label);
                                                if (tvGiftLabel2 != null) {
                                                    i = R.id.tv_time;
                                                    AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_time);
                                                    if (tvTime2 != null) {
                                                        i = R.id.tv_up_to;
                                                        AppCompatTextView tvUpTo2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_up_to);
                                                        // The binding is built only when all thirteen
                                                        // children were found.
                                                        if (tvUpTo2 != null) {
                                                            // The root is cast only here, so a wrong root class
                                                            // is reported after every child lookup has passed.
                                                            return new ItemOfferBinding((LinearLayoutCompat) rootView2, btnTakeSurveys2, clInfo2, ivBgLabelLeft2, ivBgLabelRight2, ivCoin2, ivGift2, llRewardLabel2, llTime2, tvCoin2, tvDebugOfferId2, tvGiftLabel2, tvTime2, tvUpTo2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing child; the message ends with the full resource name of id
        // i, for example that of tv_time if that lookup returned null.
        throw new NullPointerException(StringDecoder2.decode("") + rootView2.getResources().getResourceName(i));
    }
}
