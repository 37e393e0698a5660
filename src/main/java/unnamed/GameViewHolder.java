/*
 * Binds one reward list row: bind stores a RewardRecord, picks or clears its label, reports it
 * through OfferMonitorRequest, fills title, counts, subtitle and two images, and records a show.
 * Every view comes through a supplier that reads it from the RewardItemBinding13 built from the
 * item view. A shared isChecked flag, first copied from AppConfig in bind and later changed
 * through onStateChanged, decides the badge icon, button text, which reward views are VISIBLE (0)
 * or GONE (8) and whether the button pulses. Row clicks are throttled and end in openItem, which
 * claims the stored record.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DialogCallbacks {
    /**
     * Holds the RewardItemBinding13 built from the item view; every other supplier below reads its
     * view from this binding through getBindingOf.
     */
    private final ValueSupplier __binding$delegate;
    private final ValueSupplier coverImageLazy;
    private final ValueSupplier iconImageLazy;
    private final ValueSupplier subtitleLazy;
    private final ValueSupplier titleLazy;
    private final ValueSupplier countLazy;
    private final ValueSupplier rootLayoutLazy;
    private final ValueSupplier actionLabelLazy;
    private final ValueSupplier badgeImageLazy;
    /**
     * Loaded once per holder in the constructor and reused by bind and updateAnimation to pulse
     * the action button.
     */
    private final Animation pressAnimation;

    /**
     * Mirrors AppConfig.isEnabled() as of the last bind or the last onStateChanged call; reward
     * views are VISIBLE when true and GONE when false.
     */
    private boolean isChecked = false;

    /**
     * Null until the first bind; openItem returns without acting while it is null, and
     * onStateChanged(true) reads its retry count.
     */
    private RewardRecord item;

    private final TaskListAdapter listener;

    public GameViewHolder(View view, TaskListAdapter listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder2.decode(""));
        this.listener = listener;
        // Each supplier below reads one view from the binding through getBindingOf; the private
        // getters reach it via getValue.
        this.__binding$delegate = ConfigFactory.create(new GameBindingInitializer(view));
        final class ImageSupplier extends LambdaBase<RadiusImageView> implements ResultSupplier<RadiusImageView> {
            ImageSupplier() {
                super(0);
            }

            @Override
            public final RadiusImageView invoke() {
                return GameViewHolder.getBindingOf(GameViewHolder.this).image;
            }
        }
        this.coverImageLazy = ConfigFactory.create(new ImageSupplier());
        final class IconSupplier extends LambdaBase<RadiusImageView> implements ResultSupplier<RadiusImageView> {
            IconSupplier() {
                super(0);
            }

            @Override
            public final RadiusImageView invoke() {
                return GameViewHolder.getBindingOf(GameViewHolder.this).icon;
            }
        }
        this.iconImageLazy = ConfigFactory.create(new IconSupplier());
        final class TitleSupplier extends LambdaBase<AppCompatTextView> implements ResultSupplier<AppCompatTextView> {
            TitleSupplier() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return GameViewHolder.getBindingOf(GameViewHolder.this).title;
            }
        }
        this.titleLazy = ConfigFactory.create(new TitleSupplier());
        final class RewardSupplier extends LambdaBase<AppCompatTextView> implements ResultSupplier<AppCompatTextView> {
            RewardSupplier() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return GameViewHolder.getBindingOf(GameViewHolder.this).reward;
            }
        }
        this.countLazy = ConfigFactory.create(new RewardSupplier());
        final class TestIdSupplier extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            TestIdSupplier() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                // testOfId backs the subtitle getter, which bind fills with the event type.
                TextView testId = GameViewHolder.getBindingOf(GameViewHolder.this).testOfId;
                Intrinsics.checkNotNullExpressionValue(testId, StringDecoder2.decode(""));
                return testId;
            }
        }
        this.subtitleLazy = ConfigFactory.create(new TestIdSupplier());
        final class ContentRootSupplier extends LambdaBase<ConstraintLayout> implements ResultSupplier<ConstraintLayout> {
            ContentRootSupplier() {
                super(0);
            }

            @Override
            public final ConstraintLayout invoke() {
                ConstraintLayout contentRoot = GameViewHolder.getBindingOf(GameViewHolder.this).contentRoot;
                Intrinsics.checkNotNullExpressionValue(contentRoot, StringDecoder2.decode(""));
                return contentRoot;
            }
        }
        this.rootLayoutLazy = ConfigFactory.create(new ContentRootSupplier());
        final class ButtonSupplier extends LambdaBase<AppCompatTextView> implements ResultSupplier<AppCompatTextView> {
            ButtonSupplier() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return GameViewHolder.getBindingOf(GameViewHolder.this).button;
            }
        }
        this.actionLabelLazy = ConfigFactory.create(new ButtonSupplier());
        final class IconTokensSupplier extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
            IconTokensSupplier() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                ImageView iconTokens = GameViewHolder.getBindingOf(GameViewHolder.this).iconTokens;
                Intrinsics.checkNotNullExpressionValue(iconTokens, StringDecoder2.decode(""));
                return iconTokens;
            }
        }
        this.badgeImageLazy = ConfigFactory.create(new IconTokensSupplier());

        Context context = view.getContext();
        // btn_f_scale_anim is the pulse later started on the action button; it is loaded with the
        // item view's context.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_f_scale_anim);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, StringDecoder2.decode(""));
        this.pressAnimation = loadAnimation;
    }

    private final ImageView getIconImage() {
        Object value = this.iconImageLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (ImageView) value;
    }

    private final ImageView getCoverImage() {
        Object value = this.coverImageLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (ImageView) value;
    }

    private final TextView getActionLabel() {
        Object value = this.actionLabelLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    /**
     * Unlike most getters, this one and getSubtitleView cast without a null check, because their
     * suppliers already check the binding field.
     */
    private final ImageView getBadgeImage() {
        return (ImageView) this.badgeImageLazy.getValue();
    }

    private final RewardItemBinding13 getBinding() {
        return (RewardItemBinding13) this.__binding$delegate.getValue();
    }

    private final TextView getTitleView() {
        Object value = this.titleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    private final TextView getSubtitleView() {
        return (TextView) this.subtitleLazy.getValue();
    }

    /**
     * Static bridge used by the local supplier classes in the constructor to reach the binding of
     * the holder that created them.
     */
    public static final RewardItemBinding13 getBindingOf(GameViewHolder t) {
        return t.getBinding();
    }

    private final TextView getCountView() {
        Object value = this.countLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (TextView) value;
    }

    /**
     * Any exception from clearing the animation is swallowed, so callers such as onStateChanged
     * and updateAnimation do not fail here.
     */
    public final void cancelAnimation() {
        try {
            getActionLabel().clearAnimation();
        } catch (Exception e) {
            // Ignore
        }
    }

    public final ConstraintLayout getRootLayout() {
        return (ConstraintLayout) this.rootLayoutLazy.getValue();
    }

    /**
     * Receives the new enabled state once bind has registered this holder with AppConfig; it
     * updates only visuals and does not re-report the item.
     */
    @Override
    public void onStateChanged(boolean value) {
        this.isChecked = value;

        // Example: value true gives the dollar badge and the install text; false gives the token
        // badge and play.
        int badgeResId = isChecked ? R.mipmap.icon_dollar : R.mipmap.icon_token;
        getBadgeImage().setImageResource(badgeResId);

        Resources resources = getActionLabel().getResources();
        int text = isChecked ? R.string.install : R.string.play;
        getActionLabel().setText(resources.getString(text));
        // The pulse is cleared here and restarted only by updateAnimation or the next bind.
        cancelAnimation();

        int vis = value ? 0 : 8;
        getBinding().description.setVisibility(vis);
        getBinding().iconTokens.setVisibility(vis);
        getBinding().reward.setVisibility(vis);
        getBinding().button.setVisibility(vis);
        // The secondary reward row is hidden first and shown again below only when value is true
        // and the retry count exceeds zero, so false always leaves it GONE.
        getBinding().rewardT2.setVisibility(8);
        getBinding().iconTokensT2.setVisibility(8);

        // The secondary reward row is shown only when the bound item has a retry count
        if (value) {
            Integer id = null;
            RewardRecord record = this.item;
            if (record != null) {
                TrackedEvent ad = record.getItem();
                if (ad != null) {
                    id = ad.getRetryCount();
                }
            }

            // The comparison below unboxes id, so a true value needs a bound item whose event is
            // present.
            Intrinsics.checkNotNull(id);
            // Example: retry count 3 shows rewardT2 and iconTokensT2; 0 leaves both GONE.
            if (id > 0) {
                getBinding().rewardT2.setVisibility(0);
                getBinding().iconTokensT2.setVisibility(0);
            }
        }
    }

    public final void stopAnimation() {
        try {
            getActionLabel().clearAnimation();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Restarts or clears the button pulse from isChecked and matches the button's visibility to
     * it; errors are swallowed as in cancelAnimation.
     */
    public final void updateAnimation() {
        try {
            if (this.isChecked) {
                getActionLabel().startAnimation(this.pressAnimation);
            } else {
                cancelAnimation();
            }

            int vis = this.isChecked ? 0 : 8;
            getActionLabel().setVisibility(vis);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Expects item.getItem() to return an event, since its fields are read below without a null
     * check; must run before clicks or onStateChanged(true) rely on the stored item.
     */
    @SuppressLint("")
    public final void bind(RewardRecord item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));

        AppConfig config = AppConfig.INSTANCE;
        // Reads the current global flag instead of keeping the previous row's value, since
        // RecyclerView reuses holders for other items.
        this.isChecked = config.isEnabled();
        this.item = item;

        TrackedEvent ad = item.getItem();

        OfferMonitorRequest offerMonitor = OfferMonitorRequest.INSTANCE;

        String label;

        // An event type already reported gets an empty label; otherwise a fresh random tag is
        // made, stored on the record and passed to requestEm with the event's tags, type and
        // session id.
        if (offerMonitor.hasSent(ad.getType())) {
            label = "";
        } else {
            label = DownloadTasksKt.newRandomTag();
        }
        
        item.setLabel(label);

        Context context = getRootLayout().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        offerMonitor.requestEm(context, ad.getTags(), ad.getType(), label, ad.getSessionId());

        TextView title = getTitleView();
        String eventName = ad.getEventName();
        title.setText(eventName);
        
        // Priority is shown as the main count through formatPlain.
        getCountView().setText(MoneyFormatKt.formatPlain(Integer.valueOf(ad.getPriority())));
        
        int vis = this.isChecked ? 0 : 8;
        getCountView().setVisibility(vis);
        getBadgeImage().setVisibility(vis);

        // Retry count fills the secondary row, which is visible only when the count is above zero
        // and isChecked holds.
        if (ad.getRetryCount() > 0) {
            getBinding().rewardT2.setText(MoneyFormatKt.formatPlain(Integer.valueOf(ad.getRetryCount())));
            int vis1 = this.isChecked ? 0 : 8;
            getBinding().rewardT2.setVisibility(vis1);
            getBinding().iconTokensT2.setVisibility(vis1);
        } else {
            getBinding().rewardT2.setVisibility(8);
            getBinding().iconTokensT2.setVisibility(8);
        }

        TextView subtitle = getSubtitleView();
        String s = StringDecoder2.decode("") + ad.getType();
        subtitle.setText(s);

        // The subtitle, a prefix plus the event type, appears only while AppLog2 is enabled.
        int vis1 = AppLog2.isEnabled() ? 0 : 8;
        getSubtitleView().setVisibility(vis1);

        // Registers for state changes so onStateChanged can update this row without a new bind.
        config.addListener(this);

        String name = ad.getDisplayName();
        // Cover loads from the display name and icon from the file path, both with shape_img_empty
        // as the placeholder.
        ImageLoader.load$default(getCoverImage(), name, R.drawable.shape_img_empty, false, 4, null);
        
        String filePath = ad.getFilePath();
        ImageLoader.load$default(getIconImage(), filePath, R.drawable.shape_img_empty, false, 4, null);

        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder2.decode(""));
        // Row taps go through ClickThrottle to ItemClickListener, then onClick and openItem.
        ClickThrottle.setThrottledClick$default(itemView, new ItemClickListener(), 0L, 2, null);

        try {
            // Cleared first so a pulse left by the row's previous item stops before the new state
            // decides whether to restart it.
            getActionLabel().clearAnimation();
            if (this.isChecked) {
                getActionLabel().startAnimation(this.pressAnimation);
            } else {
                cancelAnimation();
            }
            getActionLabel().setVisibility(this.isChecked ? 0 : 8);
        } catch (Exception e) {
            // Ignore
        }

        // The show is recorded last, after every view has been filled.
        item.trackShow();
    }
    
    /**
     * Adapts the throttled click callback to onClick; invoke casts its argument to View and
     * returns Sentinel.instance as a fixed result.
     */
    final class ItemClickListener extends LambdaBase implements Transform {
        ItemClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onItemClick((View) obj);
            return Sentinel.instance;
        }

        public final void onItemClick(View v) {
            Intrinsics.checkNotNullParameter(v, StringDecoder2.decode(""));
            GameViewHolder.this.onClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        openItem();
    }

    /**
     * Claims the bound record with the item view's context; a tap before any bind does nothing.
     */
    public final void openItem() {
        RewardRecord i = this.item;
        if (i == null) return;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
        i.claim(context);
    }
}
