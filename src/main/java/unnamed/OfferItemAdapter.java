/*
 * Backs the offer list with AnalyticsEvent items whose getType value is used directly as the view
 * type, choosing among banner (1), offer (2), state (3) and footer (4) holders. setItems rebuilds
 * the list and always ends it with a placeholder entry, so a loaded list is never empty. Each
 * holder gets a reference to the adapter, through which it can reach the click listener. Attach
 * and detach callbacks are passed on to the holders.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class OfferItemAdapter extends RecyclerView.Adapter<AbstractPairBinding<AnalyticsEvent, ?, ?>> {

    /**
     * Holds no members; the constructor that takes a marker only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Changed in place by setItems; the caller must then call notifyDataSetChanged, as the
     * fragment does.
     */
    @NonNull
    private final List<AnalyticsEvent> items = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final AnalyticsEvent getPlaceholder() {
        return placeholder.getValue();
    }

    /**
     * Supplies the trailing entry that setItems appends after the real items.
     */
    private final ValueSupplier<AnalyticsEvent> placeholder = ConfigFactory.create(() -> new AnalyticsEvent(4, null, null, 0L, 0, 30, null));

    @Nullable
    private ResultCallback2<AnalyticsEvent> clickListener;

    @Override
    public void onViewAttachedToWindow(AbstractPairBinding<AnalyticsEvent, ?, ?> holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        super.onViewAttachedToWindow(holder);
        ((AbstractPairBinding<?, ?, ?>) holder).onAttach();
    }

    /**
     * Устанавливает список элементов для отображения в адаптере.
     *
     * @param newItems список элементов для отображения, новые элементы
     */
    public final void setItems(List<AnalyticsEvent> newItems) {
        // Example: three offers give four entries with the placeholder last; null or an empty list
        // gives a single placeholder entry.
        this.items.clear();
        if (!(newItems == null || newItems.isEmpty())) {
            this.items.addAll(newItems);
        }
        this.items.add(getPlaceholder());
    }

    @Override
    public AbstractPairBinding<AnalyticsEvent, ?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        // The view type is the item's getType value, so an item whose type is outside 1 to 4 makes
        // this throw a RuntimeException.
        switch (viewType) {
            case 1:
                ItemCplOfferBannerBinding bannerBinding = ItemCplOfferBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(bannerBinding, StringDecoder2.decode(""));
                // Each holder receives this adapter so that it can read clickListener when its row
                // is tapped.
                return new EventListenerAdapter(bannerBinding, this);
            case 2:
                ItemOfferBinding itemOfferBinding = ItemOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(itemOfferBinding, StringDecoder2.decode(""));
                return new SurveyRewardHolder(itemOfferBinding, this);
            case 3:
                OfferStateBinding offerStateBinding = OfferStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(offerStateBinding, StringDecoder2.decode(""));
                return new OfferItemStateViewHolder(offerStateBinding, this);
            case 4:
                MainListNullFootBinding nullFootBinding = MainListNullFootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(nullFootBinding, StringDecoder2.decode(""));
                return new TypedPairBinding(nullFootBinding, this);
            default:
                throw new RuntimeException(StringDecoder2.decode(""));
        }
    }

    @Override
    public void onViewDetachedFromWindow(AbstractPairBinding<AnalyticsEvent, ?, ?> holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        super.onViewDetachedFromWindow(holder);
        // Detach is passed on to the holder, matching the onAttach call in onViewAttachedToWindow.
        holder.onDetach();
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractPairBinding<AnalyticsEvent, ?, ?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        // The position indexes items directly, and the holder receives both the position and its
        // item.
        holder.bind(position, this.items.get(position));
    }

    /**
     * Проверяет, что все элементы списка данных адаптера имеют тип 1 или 4.
     * Если список пустой или все элементы такого типа, метод возвращает true.
     *
     * @return true, если все элементы списка имеют тип 1 или 4, иначе - false
     */
    public final boolean hasOnlyPlaceholders() {
        // The list is empty only before the first setItems, because setItems always adds the
        // placeholder.
        if (this.items.isEmpty()) {
            return true;
        }
        // Example: types [1, 4] return true, while [2, 4] returns false at the offer entry.
        for (AnalyticsEvent item : this.items) {
            int type = item.getType();
            if (type != 1 && type != 4) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int p) {
        // Shares its codes with onCreateViewHolder, which switches on the same value.
        return this.items.get(p).getType();
    }

    /**
     * Получает слушатель кликов на элементах адаптера.
     *
     * @return Слушатель кликов на элементах адаптера или null, если слушатель не установлен.
     */
    @Nullable
    public final ResultCallback2<AnalyticsEvent> getClickListener() {
        return this.clickListener;
    }

    /**
     * Устанавливает слушатель кликов на элементы.
     *
     * @param listener Слушатель кликов. Может быть null, если не требуется установка слушателя.
     */
    public final void setClickListener(@Nullable ResultCallback2<AnalyticsEvent> listener) {
        // A null listener clears the callback; holders read it back through getClickListener.
        this.clickListener = listener;
    }
}
