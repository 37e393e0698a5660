/*
 * A flow step starting at step 116 that highlights a banner view with a tooltip guide. showStep
 * first moves either pager to its required page and retries 500 ms later. When the banner is
 * present it sends a request, shows the tooltip, and once the tooltip is done sends another
 * request and advances the flow. Without a banner it retries up to retryCount times, 200 ms apart,
 * before advancing anyway.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class GuideShowHelper extends FlowStep {

    /**
     * Retries left while the banner view is missing; starting at 2, that allows two 200 ms retries
     * before the flow advances without a guide.
     */
    private int retryCount;

    private static final void showGuideDelayed(GuideShowHelper guideShowHelper) {
        IntrinsicChecks.checkNotNullParameter(guideShowHelper, StringDecoder2.decode(""));
        // Advances the flow through FlowStep's defaulted advanceSteps.
        FlowStep.advanceSteps$default(guideShowHelper, 0, 1, null);
    }

    public GuideShowHelper(Activity activity, ArrayMap<Integer, Integer> arrayMap) {
        super(activity, arrayMap);
        IntrinsicChecks.checkNotNullParameter(arrayMap, StringDecoder2.decode(""));
        this.retryCount = 2;
    }

    @Override
    public int computeStartStep() {
        return 116;
    }

    @Override
    public boolean showStep() {
        PagerConfig.Accessor accessor = PagerConfig.facade;
        WeakReference<View> bannerView = accessor.getBannerRef();
        View bannerTarget = bannerView == null ? null : bannerView.get();
        WeakReference<View> cardView = accessor.getCardRef();
        View cardTarget = cardView == null ? null : cardView.get();
        final ViewPager2 pagerView = accessor.getPagerView();
        WeakReference<ViewPager2> pager2View = accessor.getPager2View();
        ViewPager2 viewPager2 = pager2View == null ? null : pager2View.get();
        // The pager must show the accessor's narrow-code page before the banner can be targeted,
        // so it switches and runs this method again after 500 ms.
        if (pagerView != null && pagerView.getCurrentItem() != accessor.getCodesNarrowCode()) {
            pagerView.setCurrentItem(accessor.getCodesNarrowCode());
            final GuideShowHelper guideShowHelper = this;
            pagerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    retryGuideOnPage(guideShowHelper);
                }
            }, 500L);
            return true;
        } else if (viewPager2 != null && viewPager2.getCurrentItem() != 0) {
            viewPager2.setCurrentItem(0);
            final GuideShowHelper guideShowHelper2 = this;
            viewPager2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    retryGuideOnPager(guideShowHelper2);
                }
            }, 500L);
            return true;
        } else if (bannerTarget != null) {
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).addParam(getCurrentStep()).send();
            final class TooltipDoneCallback extends Lambda implements ResultSupplier {
                TooltipDoneCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // Runs when the tooltip finishes, through either guide listener.
                    onTooltipDone();
                    return Sentinel.instance;
                }

                public final void onTooltipDone() {
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).addParam(GuideShowHelper.this.getCurrentStep()).send();
                    ViewGroup group = pagerView;
                    if (group != null) {
                        final GuideShowHelper guideShowHelper = GuideShowHelper.this;
                        group.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                showGuideDelayed(guideShowHelper);
                            }
                        }, 500L);
                    }
                }
            }
            showGuideTooltip(getActivity(), bannerTarget, cardTarget, false, new TooltipDoneCallback());
            return true;
        } else {
            try {
                if (this.retryCount > 0) {
                    this.retryCount--;
                    // With no pager there is no view to post a retry on, so retries and advancing
                    // simply stop.
                    if (pagerView == null) {
                        return true;
                    }
                    final GuideShowHelper guideShowHelper3 = this;
                    pagerView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            retryGuide(guideShowHelper3);
                        }
                    }, 200L);
                    return true;
                }
            } catch (Exception e) {
            }
            if (pagerView == null) {
                return true;
            }
            final GuideShowHelper guideShowHelper4 = this;
            pagerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    showGuideDelayed(guideShowHelper4);
                }
            }, 500L);
            return true;
        }
    }

    /**
     * Builds and shows the highlight: a banner target with the guide layout, plus a tab target
     * only when StatsSummary has an active entry. Both listeners share one flag and the done
     * callback, and the text binder receives any PriceRule taken from the banner's tag.
     */
    private final void showGuideTooltip(Activity activity, View view, View tabView, boolean forceFlag, ResultSupplier<Sentinel> resultSupplier) {
        ValueHolder valueHolder = new ValueHolder();
        if (view.getTag() instanceof PriceRule) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
            PriceRule unitTemplate = (PriceRule) tag;
            valueHolder.value = unitTemplate;
            unitTemplate.getUnit();
        }
        BooleanHolder booleanHolder = new BooleanHolder();
        HighlightBuilder highlightBuilder = new HighlightBuilder(activity).setMaskAlpha(getScale())
                .setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item7)
                .createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(view)
                .setMarginLeft(DensityUtils.dpToPx(12.0f)).build();
        if (tabView != null) {
            // The tab is hidden (GONE) by default and made visible only when it is also
            // highlighted.
            tabView.setVisibility(8);
        }
        if (tabView != null && StatsSummary.instance.hasActiveEntry()) {
            tabView.setVisibility(0);
            highlightBuilder.createTarget(com.funny.play.cash.rewards.R.id.tab).setTargetView(tabView).build();
        }
        HighlightBuilder reshow = highlightBuilder.setListener(new GuideDismissListener(booleanHolder, resultSupplier)).setFinishListener(new GuideOnceListener(booleanHolder, resultSupplier)).setSequenceListener(new GuideTextBinder(forceFlag, valueHolder)).setShapeDelay(500L);
        // Non-VIP users see the guide with an extra 3000 ms delay after it is shown.
        if (!Config.instance.isVip()) {
            reshow.setDelayAfterShow(3000L);
        }
        reshow.reshow();
    }

    private static final void retryGuide(GuideShowHelper guideShowHelper) {
        guideShowHelper.showStep();
    }

    private static final void retryGuideOnPage(GuideShowHelper guideShowHelper) {
        guideShowHelper.showStep();
    }

    private static final void retryGuideOnPager(GuideShowHelper guideShowHelper) {
        guideShowHelper.showStep();
    }
}
