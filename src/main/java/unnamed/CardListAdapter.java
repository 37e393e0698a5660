/*
 * Shows the extra-task cards in a RecyclerView, one per entry of the task list read from
 * ExtraTaskTimeHelper when the adapter is created. Each CacheKey drives its card: width 1 is the
 * game box card and any other width is the search card. The width picks the image, title, text,
 * logging type and the screen opened on tap. Binding logs a view request, a tap logs a click
 * request before launching the activity, and setItemHeight forces a fixed row height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;
import com.jalrono.web.GbWebViewActivity;
import com.jalrono.web.GoogleSearchActivity;

import java.util.List;
import java.util.Locale;

public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private final List<CacheKey> items = ExtraTaskTimeHelper.instance.getTaskList();
    /**
     * Zero keeps the inflated layout height; a positive value is applied to each row in bind.
     */
    private int itemHeight;

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private final ExtraTaskItemBinding binding;

        public CardViewHolder(final ExtraTaskItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int i) {
            if (CardListAdapter.this.itemHeight > 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = CardListAdapter.this.itemHeight;
                itemView.setLayoutParams(layoutParams);
            }
            final CacheKey cacheKey = CardListAdapter.this.items.get(i);
            // The logged type is 1 for the game box and 2 for every other width, matching the
            // click handler below.
            CardListAdapter.this.logItemView(cacheKey.getWidth() == 1 ? 1 : 2);
            final CardListAdapter cardListAdapter = CardListAdapter.this;
            this.binding.ivGameBox.setImageResource(cacheKey.getWidth() == 1 ? R.mipmap.pic_game_box_bg : R.mipmap.pic_search_bg);
            AppConfig currencyConfig = AppConfig.INSTANCE;
            // The headline reward is height times depth, so a card with height 50 and depth 10
            // shows 500 next to the dollar or token icon chosen by AppConfig.
            this.binding.tvGameReward.setText(new SpanBuilder().append(itemView.getContext().getString(R.string.string_extra)).appendImage(itemView.getContext(), currencyConfig.isDollarMode() ? R.mipmap.icon_dollar : R.mipmap.icon_token).setImageBounds(new Rect(0, 0, DensityUtils.getDensityIndependentPixels(18.0f), DensityUtils.getDensityIndependentPixels(18.0f))).append(MoneyFormatKt.formatPlain(Long.valueOf(cacheKey.getHeight() * cacheKey.getDepth()))).build());
            // Width 1 shows the game box title with the day count over depth, width 2 the search
            // title with today's count over depth, and any other width an empty title.
            this.binding.tvGameTitle.setText(cacheKey.getWidth() != 1 ? cacheKey.getWidth() != 2 ? "" : itemView.getContext().getString(R.string.string_google_search_title) + StringDecoder2.decode("") + PreferenceStore.INSTANCE.getCountToday() + '/' + cacheKey.getDepth() + ')' : itemView.getContext().getString(R.string.string_game_box_title) + StringDecoder2.decode("") + PreferenceStore.INSTANCE.getDayCount() + '/' + cacheKey.getDepth() + ')');
            TextView textView = this.binding.tvGameContent;
            Context context = itemView.getContext();
            int contentRes = cacheKey.getWidth() == 1 ? R.string.string_game_box_content : R.string.string_google_search_content;
            SpannableStringBuilder[] args = new SpannableStringBuilder[2];
            // The content string resource takes two arguments: the card's timestamp as text, and
            // the per-unit reward made of the icon plus height in a fixed colour.
            args[0] = new SpanBuilder().append(String.valueOf(cacheKey.getTimestamp())).build();
            SpanBuilder rewardBuilder = new SpanBuilder();
            String language = cardListAdapter.getSystemLanguage(itemView.getContext());
            AppLog2.debug(StringDecoder2.decode(""), language);
            // Outside the two checked languages the reward starts on its own line
            if (!language.equals(StringDecoder2.decode("")) && !language.equals(StringDecoder2.decode(""))) {
                rewardBuilder.append("\n");
            }
            args[1] = rewardBuilder.appendImage(itemView.getContext(), currencyConfig.isDollarMode() ? R.mipmap.icon_dollar : R.mipmap.icon_token).setImageBounds(new Rect(0, 0, DensityUtils.getDensityIndependentPixels(18.0f), DensityUtils.getDensityIndependentPixels(18.0f))).append(MoneyFormatKt.formatPlain(cacheKey.getHeight())).setTextColor(Color.parseColor(StringDecoder2.decode(""))).build();
            textView.setText(SpannableUtils.formatRes(context, contentRes, args));
            final CardViewHolder holder = this;
            // The listener is replaced on each bind, so a recycled holder always opens the screen
            // for its current item.
            this.binding.ivGameBox.setOnClickListener(view -> handleCardClick(cardListAdapter, cacheKey, holder, view));
        }

        private static final void handleCardClick(final CardListAdapter cardListAdapter, final CacheKey cacheKey, final CardViewHolder cardViewHolder, View view) {
            cardListAdapter.logItemClick(cacheKey.getWidth() == 1 ? 1 : 2);
            if (cacheKey.getWidth() == 1) {
                GbWebViewActivity.Companion companion = GbWebViewActivity.Companion;
                Context context = cardViewHolder.itemView.getContext();
                companion.launch(context);
                return;
            }
            GoogleSearchActivity.Companion companion2 = GoogleSearchActivity.Companion;
            Context context2 = cardViewHolder.itemView.getContext();
            companion2.start(context2);
        }
    }

    /**
     * notifyDataSetChanged makes already bound rows pick up the new height.
     */
    public final void setItemHeight(int i) {
        this.itemHeight = i;
        notifyDataSetChanged();
    }

    /**
     * On API 24 and up the first locale of the resource configuration is used, otherwise the JVM
     * default locale; any exception yields an empty string.
     */
    public final String getSystemLanguage(Context context) {
        try {
            Resources resources = context.getResources();
            Locale locale;
            if (Build.VERSION.SDK_INT >= 24) {
                locale = resources.getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            String language = locale.getLanguage();
            return language;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private final void logItemView(int i) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setType(i).post();
    }

    private final void logItemClick(int i) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setType(i).post();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ExtraTaskItemBinding inflate = ExtraTaskItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CardViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
        cardViewHolder.bind(i);
    }
}
