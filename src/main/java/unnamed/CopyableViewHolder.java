/*
 * Binds a PriceRule row and, only when AppLog2.isEnabled() returns true, shows the rule's toString
 * in the testOfId view and a long toast with the same text on long-press. The view binding is
 * built on first use through ConfigFactory and BindingInitializer, which binds the existing
 * itemView. bind must run before a long-press, because it sets item and registers the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class CopyableViewHolder extends ItemViewHolder implements View.OnLongClickListener {

    /**
     * Holds the lazily created TestItemBinding; getBinding casts its value on each call.
     */
    private final ValueSupplier bindingLazy;

    /**
     * Set by bind; null until then.
     */
    private PriceRule item;

    public CopyableViewHolder(View itemView) {
        super(itemView);
        NullChecks.checkParameter(itemView, StringDecoder2.decode(""));
        bindingLazy = ConfigFactory.create(new BindingInitializer());
    }

    private TestItemBinding getBinding() {
        return (TestItemBinding) bindingLazy.getValue();
    }

    @Override
    public boolean onLongClick(View v) {
        // Handles long-presses on testOfId only, and only while logging is enabled; returning
        // false leaves the event to other handlers.
        if (NullChecks.areEqual(v, getBinding().testOfId) && AppLog2.isEnabled()) {
            Context context = getBinding().getRoot().getContext();
            PriceRule p = item;
            // A null item goes to NullChecks.throwUninitialized before toString is reached.
            if (p == null) {
                NullChecks.throwUninitialized(StringDecoder2.decode(""));
                p = null;
            }
            Toast.makeText(context, p.toString(), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Override
    public void bind(BindParams params) {
        NullChecks.checkParameter(params, StringDecoder2.decode(""));
        super.bind(params);
        // Any exception raised while binding is caught and ignored, leaving the views as far as
        // they got.
        try {
            item = params.getPriceRule();
            // Hidden first so that a recycled holder does not keep showing an earlier rule when
            // logging is off.
            getBinding().testOfId.setVisibility(View.GONE);
            if (AppLog2.isEnabled()) {
                getBinding().testOfId.setVisibility(View.VISIBLE);
                TextView textView = getBinding().testOfId;
                PriceRule p = item;
                if (p == null) {
                    NullChecks.throwUninitialized(StringDecoder2.decode(""));
                    p = null;
                }
                textView.setText(p.toString());
                getBinding().testOfId.setOnLongClickListener(this);
            }

        } catch (Exception e) {
        }
    }

    private final class BindingInitializer extends LambdaBase<TestItemBinding> implements ResultSupplier<TestItemBinding> {

        BindingInitializer() {
            super(0);
        }

        @Override
        public final TestItemBinding invoke() {
            // Binds the already inflated itemView, and the result is checked non-null through
            // NullChecks.
            TestItemBinding binding = TestItemBinding.bind(itemView);
            NullChecks.checkExpression(binding, StringDecoder2.decode(""));
            return binding;
        }
    }
}
