/*
 * Holds one list row's views and binds an item to them. The constructor keeps the row's root view
 * and wraps a findViewById lookup of the free-tips text in a ValueSupplier. bindItem builds
 * similar suppliers for the app icon and the selection mark on each call, sets the icon background
 * from the item's provider icon and shows the mark only for the selected item. Every nested lookup
 * reads the root through getRootView, so it depends on rootView being set first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    private final ValueSupplier freeTipsView;
    private View rootView;

    public AppViewHolder(View view) {
        super(view);
        IntrinsicChecks.checkNotNullParameter(view, Strings2.decode(""));
        this.rootView = view;
        // Finds the free-tips text inside the root view when the supplier invokes it, and casts
        // the result to TextView.
        final class FreeTipsLookup extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            FreeTipsLookup() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                View root = AppViewHolder.this.getRootView();
                return (TextView) root.findViewById(com.funny.play.cash.rewards.R.id.tvFreeTips);
            }
        }
        this.freeTipsView = ConfigFactory.create(new FreeTipsLookup());
    }

    private static final ImageView getSelectIcon(ValueSupplier<? extends ImageView> lazyView) {
        Object value = lazyView.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, Strings2.decode(""));
        return (ImageView) value;
    }

    private static final ImageView getAppIcon(ValueSupplier<? extends ImageView> lazyView) {
        Object value = lazyView.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, Strings2.decode(""));
        return (ImageView) value;
    }

    /**
     * The item goes on the root view's tag, so one listener shared by all rows can read which item
     * was clicked from the view it receives.
     */
    public final void bindClickListener(Tag item, @Nullable View.OnClickListener listener) {
        IntrinsicChecks.checkNotNullParameter(item, Strings2.decode(""));
        IntrinsicChecks.checkNotNullParameter(listener, Strings2.decode(""));
        this.rootView.setTag(item);
        this.rootView.setOnClickListener(listener);
    }

    public final void bindItem(Tag item, Tag selected) {
        IntrinsicChecks.checkNotNullParameter(item, Strings2.decode(""));
        final class AppIconLookup extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
            AppIconLookup() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                View root = AppViewHolder.this.getRootView();
                return (ImageView) root.findViewById(com.funny.play.cash.rewards.R.id.iv_app);
            }
        }
        ValueSupplier appIcon = ConfigFactory.create(new AppIconLookup());
        final class SelectIconLookup extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
            SelectIconLookup() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                View root = AppViewHolder.this.getRootView();
                return (ImageView) root.findViewById(com.funny.play.cash.rewards.R.id.iv_select);
            }
        }
        ValueSupplier selectIcon = ConfigFactory.create(new SelectIconLookup());
        int resId = PaymentEventReporter.getProviderIcon(item);
        ImageView imageView = getAppIcon(appIcon);
        // A resource id of zero or less counts as no icon, and the background becomes -1, the
        // opaque white color int.
        if (resId > 0) {
            imageView.setBackgroundResource(resId);
        } else {
            imageView.setBackgroundColor(-1);
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so an item equal to selected shows the mark and
        // any other item hides it. When selected is null the mark keeps its earlier visibility,
        // which on a recycled row may come from a previous item.
        if (selected != null) {
            getSelectIcon(selectIcon).setVisibility(IntrinsicChecks.areEqual(item, selected) ? 0 : 8);
        }
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final TextView getFreeTipsView() {
        Object value = this.freeTipsView.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, Strings2.decode(""));
        return (TextView) value;
    }
}
