/*
 * Binds one redeem reward entry (a PriceRule) into a list row and handles its clicks. bind stores
 * the item, then sets the action button's label and selected state, the payment icon, a progress
 * bar with a remaining-count message chosen by the item's phase, a tip text chosen by level and
 * the auto-pay setting, a debug id line and an animated hand hint. onClick reads the same stored
 * item and reports it before acting, and bind is what registers the click listeners. Every view
 * lookup goes through a supplier that binds RewardItemBinding8 to itemView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;

import java.util.Arrays;

public final class RedeemViewHolder2 extends ItemViewHolder implements View.OnClickListener {
    /**
     * Source of the row's RewardItemBinding8, produced by BindingInitializer from itemView and
     * read only through getBinding.
     */
    private final ValueSupplier binding;
    /**
     * Loaded once per holder from the item view's context and reused on every bind to pulse the
     * hand hint.
     */
    private final Animation scaleAnimation;
    /**
     * Current row data, set by bind and read by onClick; null until the first bind.
     */
    private PriceRule item;

    public RedeemViewHolder2(View itemView) {
        super(itemView);
        IntrinsicChecks.checkNotNullParameter(itemView, StringDecoder2.decode(""));

        binding = ConfigFactory.create(new BindingInitializer());
        this.scaleAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rate_scale_anim);
    }

    /**
     * Casts the supplier's value to the concrete binding type; every view access in this class
     * goes through here.
     */
    private RewardItemBinding8 getBinding() {
        return (RewardItemBinding8) binding.getValue();
    }

    /**
     * Handles taps on the whole row and on btnRandom, the two views bind registers this listener
     * on. A row tap only reports the item; a button tap reports it and then either opens the main
     * activity or acts on the item's activation state.
     */
    @Override
    public void onClick(View view) {
        {
            RewardItemBinding8 binding = getBinding();
            if (IntrinsicChecks.areEqual(view, binding.getRoot())) {
                PriceRule item = this.item;
                // Guards against a click arriving before bind has stored an item.
                if (item == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    item = null;
                }
                PaymentEventReporter.reportSimpleStatus(item);
            } else if (IntrinsicChecks.areEqual(view, binding.btnRandom)) {
                PriceRule item = this.item;
                if (item == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    item = null;
                }
                PaymentEventReporter.reportSimpleStatus(item);
                // Ascending items skip the activation check entirely and go straight to the main
                // activity.
                if (item.isAscending()) {
                    openMainActivity();
                }
                else {
                    PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
                    // Activation state is looked up by the item's kind; only the active state
                    // proceeds to handleClick.
                    AppHolder status = scheduler.checkActivationState(item.getKind());
                    if (IntrinsicChecks.areEqual(status, AppHolder.Companion.getActive())) {
                        handleClick(item);
                    } else if (IntrinsicChecks.areEqual(status, AppHolder.Companion.getFailed())) {
                        // On failure the tip text that bind placed in tvContent is reused as the
                        // toast message; duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(itemView.getContext(), getBinding().tvContent.getText(), 0).show();
                    } else {
                        // Any other state is passed to TipToaster, which picks the tip from the
                        // state itself.
                        TipToaster.INSTANCE.showTip(status);
                    }
                }
            }
        }
    }

    /**
     * Stores the params' item and derives every displayed value from it; some steps depend on
     * order, as noted below.
     */
    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        IntrinsicChecks.checkNotNullParameter(params, StringDecoder2.decode(""));
        PriceRule priceRule = params.getItem();
        // Stored before anything else so the reads below and any later click see this item.
        this.item = priceRule;
        if (priceRule == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        PaymentEventReporter.reportStatusChange(priceRule);
        // Base label depends on the holder's selection flag; the ascending branch below may
        // replace it.
        getBinding().btnRandom.setText(getSelected() ? R.string.cash_out_ : R.string.title_redeem);
        PriceRule priceRule1 = this.item;
        if (priceRule1 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule1 = null;
        }
        // With a positive tier the button is selected only once weight reaches 1.0, so tier 5 with
        // weight 0.6 leaves it unselected; with a tier of 0 or less it is always selected.
        if (priceRule1.getTier() > 0) {
            TextView textView = getBinding().btnRandom;
            PriceRule priceRule2 = this.item;
            if (priceRule2 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule2 = null;
            }
            textView.setSelected(priceRule2.getWeight() >= 1.0);
        } else {
            getBinding().btnRandom.setSelected(true);
        }
        PriceRule priceRule3 = this.item;
        if (priceRule3 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule3 = null;
        }
        // Ascending items override the label and force the button selected and enabled, whatever
        // the tier and weight gave above.
        if (priceRule3.isAscending()) {
            getBinding().btnRandom.setText(R.string.guide_go);
            getBinding().btnRandom.setSelected(true);
            getBinding().btnRandom.setEnabled(true);
        }
        // The click listener is wired up here, after the item has been stored, rather than in the
        // constructor.
        getBinding().btnRandom.setOnClickListener(this);
        getBinding().getRoot().setOnClickListener(this);
        Resources resources = this.itemView.getResources();
        PriceRule priceRule5 = this.item;
        if (priceRule5 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule5 = null;
        }
        getBinding().tvReward.setText(priceRule5.getLabel());
        Tag.Companion companion = Tag.Companion;
        PriceRule priceRule6 = this.item;
        if (priceRule6 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule6 = null;
        }
        int providerIcon = 0;
        // The item's region is matched to a payment Tag by name; no match, or an icon id of 0 or
        // less, hides the icon.
        Tag paymentMethod = companion.findByName(priceRule6.getRegion());
        if (paymentMethod != null) {
            providerIcon = PaymentEventReporter.getProviderIcon(paymentMethod);
        }
        if (providerIcon > 0) {
            getBinding().ivPay.setVisibility(View.VISIBLE);
            getBinding().ivPay.setImageResource(providerIcon);
        } else {
            getBinding().ivPay.setVisibility(View.GONE);
        }
        PriceRule priceRule7 = this.item;
        if (priceRule7 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule7 = null;
        }
        RewardPhase policy = priceRule7.getPolicy();
        RewardPhase.Companion companion1 = RewardPhase.companion;
        // The progress source depends on the phase: approve uses step out of tier, install uses
        // index out of count, and any other phase uses step out of tier without setting
        // tvRightMsg.
        if (IntrinsicChecks.areEqual(policy, companion1.getApprovePhase())) {
            ProgressBar progressBar = getBinding().progressBar;
            PriceRule priceRule8 = this.item;
            if (priceRule8 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule8 = null;
            }
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // the reverse order would clamp against the previous max.
            progressBar.setMax(priceRule8.getTier());
            ProgressBar progressBar2 = getBinding().progressBar;
            PriceRule priceRule9 = this.item;
            if (priceRule9 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule9 = null;
            }
            progressBar2.setProgress(priceRule9.getStep());
            TextView textView3 = getBinding().tvRightMsg;
            NoOp noOp = NoOp.INSTANCE;
            String string = resources.getString(R.string.rdm_msg_apv);
            IntrinsicChecks.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
            PriceRule priceRule10 = this.item;
            if (priceRule10 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule10 = null;
            }
            int tier = priceRule10.getTier();
            PriceRule priceRule10b = this.item;
            if (priceRule10b == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule10b = null;
            }
            // Remaining steps, floored at zero: tier 10 with step 7 gives 3, while step 12 gives 0
            // instead of -2.
            Object[] objArr = {String.valueOf(MathOps.maxInt((tier - priceRule10b.getStep()), 0))};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            IntrinsicChecks.checkNotNullExpressionValue(format, StringDecoder2.decode(""));
            textView3.setText(format);
        } else if (IntrinsicChecks.areEqual(policy, companion1.getInstallPhase())) {
            ProgressBar progressBar3 = getBinding().progressBar;
            PriceRule priceRule11 = this.item;
            if (priceRule11 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule11 = null;
            }
            progressBar3.setMax(priceRule11.getCount());
            ProgressBar progressBar4 = getBinding().progressBar;
            PriceRule priceRule12 = this.item;
            if (priceRule12 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule12 = null;
            }
            progressBar4.setProgress(priceRule12.getIndex());
            TextView textView4 = getBinding().tvRightMsg;
            NoOp noOp = NoOp.INSTANCE;
            String string2 = resources.getString(R.string.rdm_msg_install);
            IntrinsicChecks.checkNotNullExpressionValue(string2, StringDecoder2.decode(""));
            PriceRule priceRule13 = this.item;
            if (priceRule13 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule13 = null;
            }
            int count = priceRule13.getCount();
            PriceRule priceRule14 = this.item;
            if (priceRule14 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule14 = null;
            }
            // Same floor for installs: count 4 with index 1 gives 3, and index 6 gives 0.
            Object[] objArr2 = {String.valueOf(MathOps.maxInt((count - priceRule14.getIndex()), 0))};
            String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
            IntrinsicChecks.checkNotNullExpressionValue(format2, StringDecoder2.decode(""));
            textView4.setText(format2);
        } else {
            ProgressBar bar2 = getBinding().progressBar;
            PriceRule item = this.item;
            if (item == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                item = null;
            }
            bar2.setMax(item.getTier());
            ProgressBar bar = getBinding().progressBar;
            PriceRule item2 = this.item;
            if (item2 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                item2 = null;
            }
            bar.setProgress(item2.getStep());
        }
        // Reads the values back from the bar, so they are the clamped ones: max 10 with step 12
        // shows 10/10.
        getBinding().tvPro.setText(getBinding().progressBar.getProgress() + "/" + getBinding().progressBar.getMax());


        PriceRule item5 = this.item;
        if (item5 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            item5 = null;
        }
        // The bottom background appears only for a positive tier, the same test the button
        // selection uses.
        if (item5.getTier() > 0) {
            getBinding().btmBg.setVisibility(View.VISIBLE);
        } else {
            getBinding().btmBg.setVisibility(View.GONE);
        }
        TextView contentView;
        String tipText;

        PriceRule item7 = this.item;
        if (item7 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            item7 = null;
        }
        // Tip choice: level 4 uses the completion tip, otherwise the auto-pay setting picks one of
        // two activation tips; each takes the tier as its single format argument.
        if (item7.getLevel() == 4) {

            contentView = getBinding().tvContent;
            NoOp noOp = NoOp.INSTANCE;
            String string = resources.getString(R.string.auto_pay_activation_cpl_tip_content);
            IntrinsicChecks.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
            PriceRule item8 = this.item;
            if (item8 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                item8 = null;
            }
            Object[] objArr = {String.valueOf(item8.getTier())};
            tipText = String.format(string, Arrays.copyOf(objArr, objArr.length));
        } else {
            if (AppConfig.INSTANCE.isAutoPayEnabled()) {
                contentView = getBinding().tvContent;
                NoOp noOp = NoOp.INSTANCE;
                String string2 = resources.getString(R.string.auto_pay_activation_tip_content);
                IntrinsicChecks.checkNotNullExpressionValue(string2, StringDecoder2.decode(""));
                PriceRule item8 = this.item;
                if (item8 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    item8 = null;
                }
                Object[] objArr2 = {String.valueOf(item8.getTier())};
                tipText = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
            } else {
                contentView = getBinding().tvContent;
                NoOp noOp = NoOp.INSTANCE;
                String string3 = resources.getString(R.string.auto_pay_activation_tip_content1);
                IntrinsicChecks.checkNotNullExpressionValue(string3, StringDecoder2.decode(""));
                PriceRule item8 = this.item;
                if (item8 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    item8 = null;
                }
                Object[] objArr3 = {String.valueOf(item8.getTier())};
                tipText = String.format(string3, Arrays.copyOf(objArr3, objArr3.length));
            }
        }

        IntrinsicChecks.checkNotNullExpressionValue(tipText, StringDecoder2.decode(""));


        contentView.setText(tipText);

        // Hidden first, then shown with the item's kind and mode display name only when AppLog2
        // reports logging enabled.
        getBinding().testOfId.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().testOfId.setVisibility(View.VISIBLE);
            PriceRule item9 = this.item;
            if (item9 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                item9 = null;
            }
            getBinding().testOfId.setText(StringDecoder2.decode("") + item9.getKind() + StringDecoder2.decode("") + item9.getMode().getDisplayName());
        }
        PriceRule item10 = this.item;
        if (item10 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            item10 = null;
        }
        // The hand hint is shown only for reverse items.
        getBinding().hand.setVisibility(item10.isReverse() ? View.VISIBLE : View.GONE);
        try {
            // Cancelling and clearing first makes the pulse restart from the beginning on each
            // bind; the return skips the stop steps below.
            if (getBinding().hand.getVisibility() == View.VISIBLE) {
                this.scaleAnimation.cancel();
                getBinding().hand.clearAnimation();
                getBinding().hand.startAnimation(this.scaleAnimation);
                return;
            }
            // A hidden hand has its animation stopped and detached; any exception from these view
            // calls is swallowed and bind simply ends.
            this.scaleAnimation.cancel();
            getBinding().hand.clearAnimation();
        } catch (Exception unused) {
        }
    }



    /**
     * Supplies the binding for the ValueSupplier: invoke binds RewardItemBinding8 to the enclosing
     * holder's itemView.
     */
    private final class BindingInitializer extends LambdaBase<RewardItemBinding8> implements ResultSupplier<RewardItemBinding8> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final RewardItemBinding8 invoke() {
            return RewardItemBinding8.bind(RedeemViewHolder2.this.itemView);
        }
    }
}
