/*
 * A swipeable banner carousel built on a ViewPager, with a row of dot indicators and timer-driven
 * auto-advance. setBanners drives everything: it binds a new adapter, rebuilds one dot per banner,
 * restarts the timer, reports the banner type ids when they differ from the last report, and
 * registers a BannerSync listener that reloads items and calls setBanners again. The root layout,
 * pager and indicator row are lazy values, and the constructor forces inflation through
 * installScroller before adding the root. IndicatorPageListener reaches the listener and dots
 * through the static accessors. Call release when the view goes away to stop the timer and
 * unregister the shared listener.
 */
package com.callevex.resea.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewGroupKt;
import androidx.viewpager.widget.ViewPager;

import com.funny.play.cash.rewards.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.sequences.SequencesKt;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.BannerPagerAdapter;
import unnamed.BannerSync;
import unnamed.CollectionUtils2;
import unnamed.DecelerateScroller;
import unnamed.DensityUtils;
import unnamed.LambdaBase;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.DebugRunner;
import unnamed.RecentItemsProvider;
import unnamed.RequestFactoryKt;
import unnamed.SessionWrapper;
import unnamed.RuntimeChecks;
import unnamed.StringDecoder2;
import unnamed.TrackedEvent;
import unnamed.Transform;
import unnamed.UnitValue;

public final class BannerView extends FrameLayout {
    /**
     * Created on first access; viewPager and indicatorLayout look up children inside this root, so
     * reading either of them inflates it.
     */
    private final LazyValue root;
    private final LazyValue viewPager;
    private final LazyValue indicatorLayout;

    /**
     * Set only by setBanners with a non-empty list; the timer task and reportBannerIds treat null
     * as uninitialized.
     */
    private List<SessionWrapper> banners;
    private OnBannerListener listener;

    /**
     * Both are replaced on every startAutoScroll, which stops the old pair first, so at most one
     * timer made by this view is live.
     */
    private Timer timer;
    private TimerTask autoScrollTask;
    private BannerPagerAdapter adapter;

    /**
     * Delay before the first auto-advance and the period between later ones: the first page change
     * comes after 4 s, then one every 4 s.
     */
    private long intervalMillis = 4000L;
    private int pageLimit = 8;
    /**
     * Milliseconds per page animation, handed to the injected scroller; installScroller reads it
     * after field initializers have run, so it sees 1000.
     */
    private int scrollDuration = 1000;

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        RuntimeChecks.checkParameter(context, StringDecoder2.decode(""));
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RuntimeChecks.checkParameter(context, StringDecoder2.decode(""));
        // The lazy values must exist before installScroller, which reads the pager and so triggers
        // inflation of the root before addView.
        root = LazyFactory.create(new BannerInflater(this));
        viewPager = LazyFactory.create(new ViewPagerProvider(this));
        indicatorLayout = LazyFactory.create(new IndicatorLayoutProvider(this));
        installScroller();
        addView(getRoot());
    }

    public final void setBanners(List<SessionWrapper> list) {
        RuntimeChecks.checkParameter(list, StringDecoder2.decode(""));
        // An empty list is ignored, leaving the previous banners, pager and timer as they were.
        if (list.isEmpty()) return;
        banners = list;

        setupPager(list);
        createIndicators(list.size());
        startAutoScroll();

        AppLogger.Companion.getInstance().log(StringDecoder2.decode("") + list);

        reportBannerIds();

        // Registers with the shared BannerSync; release passes null to drop this view again.
        BannerSync.INSTANCE.setListener(new BannerSync.Listener() {
            @Override
            public void onBannersChanged() {
                BannerView view = BannerView.this;
                // Rebuilds the list from the recent top items, wrapping each in a SessionWrapper,
                // then reruns setBanners before signalling finishRefresh; an empty result keeps
                // the old banners on screen.
                DebugRunner.INSTANCE.post(() -> {
                    Iterable source = RecentItemsProvider.INSTANCE.loadTopItems();
                    List<SessionWrapper> items = new ArrayList<>(CollectionUtils2.sizeOrDefault(source, 10));
                    for (TrackedEvent data : (Iterable<TrackedEvent>) source) {
                        items.add(new SessionWrapper(data));
                    }
                    view.setBanners(items);
                    BannerSync.INSTANCE.finishRefresh();
                });
            }
        });
    }

    public final void scrollToNext() {
        ViewPager vp = getViewPager();
        // No wrap happens here; the pager position keeps growing and IndicatorPageListener folds
        // it back into the list range with a modulo.
        int next = vp.getCurrentItem() + 1;
        vp.setCurrentItem(next);
    }

    public final void setOnBannerListener(OnBannerListener l) {
        RuntimeChecks.checkParameter(l, StringDecoder2.decode(""));
        this.listener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs for each intercepted event and keeps ancestors from intercepting the gesture, so
        // horizontal swipes reach the pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void setupPager(List<SessionWrapper> list) {
        // Adapter click callback; forwards the clicked index to the listener and does nothing when
        // none is set.
        final class BannerClickCallback extends LambdaBase<UnitValue> implements Transform<Integer, UnitValue> {
            BannerClickCallback() {
                super(1);
            }

            @Override
            public UnitValue invoke(Integer o) {
                invoke(o.intValue());
                return UnitValue.INSTANCE;
            }

            public final void invoke(int realIndex) {
                if (listener != null) listener.onBannerClick(realIndex);
            }
        }
        // A new adapter is built on each call, so the pager shows the latest list.
        adapter = new BannerPagerAdapter(list, new BannerClickCallback());
        getViewPager().setAdapter(adapter);

        getViewPager().setCurrentItem(adapter.getCount() / 2);

        // Pause auto-scroll while the user is touching the pager
        getViewPager().setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
                stopAutoScroll();
            else if (action == MotionEvent.ACTION_UP) startAutoScroll();

            // Returning false lets the pager still process the touch for swiping and clicks.
            return false;
        });

        // Clearing first stops repeated setBanners calls from stacking indicator listeners bound
        // to older lists.
        getViewPager().clearOnPageChangeListeners();
        getViewPager().addOnPageChangeListener(new IndicatorPageListener(list, this));
        getViewPager().setCurrentItem(0);
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped and
     * startAutoScroll creates fresh ones.
     */
    private final void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (autoScrollTask != null) {
            autoScrollTask.cancel();
            autoScrollTask = null;
        }
    }

    // Swaps in a scroller with a custom duration via reflection
    private final void installScroller() {
        Context context = getContext();
        RuntimeChecks.checkExpression(context, StringDecoder2.decode(""));
        DecelerateScroller scroller = new DecelerateScroller(context);
        scroller.setDuration(scrollDuration);
        // The field name is decoded at runtime; if the lookup or access fails, the stack trace is
        // printed and the pager keeps its default scroller and animation speed.
        try {
            Field field = ViewPager.class.getDeclaredField(StringDecoder2.decode(""));
            field.setAccessible(true);
            field.set(getViewPager(), scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Implemented by the host; onPageSelected receives the page position already folded into the
     * banner list range.
     */
    public interface OnBannerListener {
        void onPageSelected(int position);

        void onBannerClick(int position);
    }

    /**
     * Joins each banner's target type with a separator and sends the string; BannerSync keeps the
     * last sent string, so an unchanged set skips the request. For types 3 and 7 the string is 3,
     * the separator, then 7.
     */
    private final void reportBannerIds() {
        List<SessionWrapper> banners = this.banners;
        if (banners == null) {
            RuntimeChecks.throwUninitialized(StringDecoder2.decode(""));
            banners = null;
        }
        List<Integer> ids = new ArrayList<Integer>(CollectionUtils2.sizeOrDefault(banners, 10));
        for (SessionWrapper banner : banners) ids.add(banner.getTarget().getType());
        StringBuilder idStr = new StringBuilder();
        for (int id : ids) {
            idStr.append(id);
            if (ids.indexOf(id) != ids.size() - 1)
                idStr.append(StringDecoder2.decode(""));
        }

        String s = idStr.toString();
        RuntimeChecks.checkExpression(s, StringDecoder2.decode(""));
        BannerSync special = BannerSync.INSTANCE;
        if (RuntimeChecks.areEqual(special.getReportedIds(), s)) return;

        // The request carries the id string plus a parameter from AppInfo; reportedIds is updated
        // right after enqueue, not when the request succeeds.
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).setStringValue(s)
                .put(StringDecoder2.decode(""), AppInfo.instance.getParamValue()).enqueue();
        special.setReportedIds(s);
    }

    private final void createIndicators(final int count) {
        // Old dots are removed first so the row always matches the banner count.
        getIndicatorLayout().removeAllViews();
        for (int i = 0; i < count; i++) {
            View shape = new View(getContext());
            // Each dot is 12 dp wide and 5.3 dp tall with 3 dp on each side, converted to pixels
            // for the current density.
            int width = DensityUtils.dpToPx(12.0f);
            LinearLayout.LayoutParams lp = new LinearLayoutCompat.LayoutParams(width, DensityUtils.dpToPx(5.3f));
            lp.setMarginStart(DensityUtils.dpToPx(3.0f));
            lp.setMarginEnd(DensityUtils.dpToPx(3.0f));
            shape.setLayoutParams(lp);
            // The drawable's selected state marks the current dot; setIndicatorPosition toggles
            // it.
            shape.setBackgroundResource(R.drawable.btn_bg_indicator_point);
            getIndicatorLayout().addView(shape);
        }
        setIndicatorPosition(0);
    }

    private final void startAutoScroll() {
        stopAutoScroll();
        timer = new Timer();
        autoScrollTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer thread; nothing scrolls while the app is in the
                // background or with a single banner, but the timer keeps ticking.
                if (!ActivityTracker.isForeground()) return;
                List<SessionWrapper> items = banners;
                if (items == null) {
                    RuntimeChecks.throwUninitialized(StringDecoder2.decode(""));
                    items = null;
                }
                if (items.size() <= 1) return;

                BannerView view = BannerView.this;
                // The scroll is posted through DebugRunner instead of touching the pager directly
                // from the Timer thread.
                DebugRunner.INSTANCE.post(() -> {
                    view.scrollToNext();
                });
            }
        };
        timer.schedule(autoScrollTask, intervalMillis, intervalMillis);
    }

    private final LinearLayoutCompat getIndicatorLayout() {
        return (LinearLayoutCompat) indicatorLayout.getValue();
    }

    private final View getRoot() {
        return (View) root.getValue();
    }

    private final ViewPager getViewPager() {
        return (ViewPager) viewPager.getValue();
    }

    private final void setIndicatorPosition(int index) {
        // Selects only the child at index and clears the rest; an out-of-range index leaves every
        // dot unselected.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(getIndicatorLayout()).iterator(); iterator.hasNext(); ) {
            View child = iterator.next();
            child.setSelected(index == SequencesKt.indexOf(ViewGroupKt.getChildren(getIndicatorLayout()), child));
        }
    }

    /**
     * Static accessors let the providers and IndicatorPageListener reach private state from
     * outside the class.
     */
    public static final View rootOf(BannerView view) {
        return view.getRoot();
    }

    public static final void selectIndicator(BannerView view, int index) {
        view.setIndicatorPosition(index);
    }

    public static final OnBannerListener listenerOf(BannerView view) {
        return view.listener;
    }

    public static final List bannersOf(BannerView view) {
        return view.banners;
    }

    /**
     * Stops auto-scroll and detaches the shared BannerSync listener; the banners and adapter are
     * kept.
     */
    public final void release() {
        BannerSync.INSTANCE.setListener(null);
        getViewPager().clearOnPageChangeListeners();

        if (timer != null) timer.cancel();
        if (autoScrollTask != null) autoScrollTask.cancel();
        timer = null;
        autoScrollTask = null;
    }
}
