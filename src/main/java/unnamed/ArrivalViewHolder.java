/*
 * Shows one list row for a pending item: a provider icon, a full progress bar, a countdown title,
 * a status label and, when logging is on, debug text. bind stores the item and registers this
 * holder as the row's click listener. onClick then reads that stored item, so bind must run before
 * any click, or the uninitialized-property check throws. View references come from a binding that
 * is created lazily on first use and reused for every later bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class ArrivalViewHolder extends ItemViewHolder implements View.OnClickListener {

    /**
     * Wraps the item binding. It is created in the constructor, and its initializer runs against
     * this holder's itemView.
     */
    private final LazyDelegate bindingLazy;
    /**
     * Set by each bind and null until then. Every read goes through a check that throws instead of
     * returning null.
     */
    private PriceRule item;

    public ArrivalViewHolder(View itemView) {
        super(itemView);
        IntrinsicChecks.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        // Binds the item layout lazily on first access
        final class BindingInitializer extends Lambda<ItemBinding> implements ZeroArgFunction<ItemBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final ItemBinding invoke() {
                return ItemBinding.bind(ArrivalViewHolder.this.itemView);
            }
        }
        bindingLazy = LazyFactory.create(new BindingInitializer());
    }

    private ItemBinding getBinding() {
        return (ItemBinding) bindingLazy.getValue();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row root act, since bind registers this holder as the listener only
        // on that root.
        if (IntrinsicChecks.areEqual(v, getBinding().getRoot())) {
            // Enqueues a request at priority 2 before showing the dialog. Nothing waits for the
            // request to finish.
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setPriority(2)
                    .enqueue();

            CountdownDialog.Companion companion = CountdownDialog.Companion;
            Context context = v.getContext();
            String string = v.getResources().getString(R.string.string_rdm_unlock_time_tips);
            IntrinsicChecks.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
            PriceRule priceRule = this.item;
            // The throw call does not return, so the null assignment after it is never used. The
            // same pattern repeats for every read of item.
            if (priceRule == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule = null;
            }
            // Passes the item's stamp to the countdown dialog along with the localized unlock-time
            // tip.
            companion.show(context, string, priceRule.getStamp());

            PriceRule priceRule2 = this.item;
            if (priceRule2 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule2 = null;
            }
            // On click, only items whose unit equals FeeType's four value are reported.
            if (IntrinsicChecks.areEqual(priceRule2.getUnit(), FeeType.Companion.getFour())) {
                PriceRule priceRule3 = this.item;
                if (priceRule3 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    priceRule3 = null;
                }
                PaymentEventReporter.reportMessageOnly(priceRule3, StringDecoder2.decode(""));
            }
        }
    }

    @Override
    @SuppressLint("")
    public void bind(BindParams params) {
        IntrinsicChecks.checkNotNullParameter(params, StringDecoder2.decode(""));
        this.item = params.getItem();
        // Registered again on every bind. The listener is this holder, which acts on whichever
        // item was bound last.
        getBinding().getRoot().setOnClickListener(this);

        Tag.Companion tagCompanion = Tag.Companion;
        PriceRule priceRule = this.item;
        if (priceRule == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule = null;
        }
        // Looks up a Tag by the item's region. The null check below covers a region with no
        // matching tag.
        Tag tag = tagCompanion.findByName(priceRule.getRegion());

        int providerIcon = 0;
        if (tag != null) {
            providerIcon = PaymentEventReporter.getProviderIcon(tag);
        }

        // A positive value is an icon resource. A null tag leaves providerIcon at 0, so the icon
        // is hidden with GONE and takes no space.
        if (providerIcon > 0) {
            getBinding().icon.setVisibility(View.VISIBLE);
            getBinding().icon.setImageResource(providerIcon);
        } else {
            getBinding().icon.setVisibility(View.GONE);
        }

        // Max and progress are both 100, so the bar always appears full for this row type.
        getBinding().progress.setMax(100);
        getBinding().progress.setProgress(100);
        TextView textView = getBinding().title;
        Context context = getBinding().getRoot().getContext();
        IntrinsicChecks.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        PriceRule priceRule2 = this.item;
        if (priceRule2 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule2 = null;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        // Remaining time is the stamp minus the current time, divided by 1000 with integer
        // truncation. For example, a difference of 90500 gives 90 before formatting. A stamp
        // already in the past gives a negative count.
        SpannableStringBuilder build = new SpanBuilder()
                .append(String.valueOf(
                        timeKeeper.formatSeconds((priceRule2.getStamp() - timeKeeper.getCurrentMillis()) / 1000)))
                .build();
        IntrinsicChecks.checkNotNullExpressionValue(build, StringDecoder2.decode(""));
        // Inserts the formatted countdown into the arrive-in string resource as its single
        // argument.
        textView.setText(SpannableUtils.formatRes(context, R.string.string_arrive_in,
                new SpannableStringBuilder[]{build}));

        PriceRule priceRule3 = this.item;
        if (priceRule3 == null) {
            IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            priceRule3 = null;
        }
        if (IntrinsicChecks.areEqual(priceRule3.getUnit(), FeeType.Companion.getFour())) {
            TextView textView2 = getBinding().status;
            PriceRule priceRule4 = this.item;
            if (priceRule4 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule4 = null;
            }
            textView2.setText(priceRule4.getLabel());
        } else {
            TextView textView3 = getBinding().status;
            PriceRule priceRule5 = this.item;
            if (priceRule5 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule5 = null;
            }
            textView3.setText(priceRule5.getLabel());
        }

        // Hidden first so that a reused row which showed debug text does not keep it when logging
        // is off.
        getBinding().debugInfo.setVisibility(View.GONE);
        if (AppLog2.isEnabled()) {
            getBinding().debugInfo.setVisibility(View.VISIBLE);
            TextView textView4 = getBinding().debugInfo;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder2.decode(""));
            PriceRule priceRule6 = this.item;
            if (priceRule6 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule6 = null;
            }
            sb.append(priceRule6.getKind());
            sb.append(StringDecoder2.decode(""));
            PriceRule priceRule7 = this.item;
            if (priceRule7 == null) {
                IntrinsicChecks.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                priceRule7 = null;
            }
            // Debug text joins the item's kind and its mode's message, each placed after a fixed
            // string.
            sb.append(priceRule7.getMode().getMessage());
            textView4.setText(sb.toString());
        }
    }
}
