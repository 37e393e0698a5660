/*
 * Runs one step of a guided flow. It points the user at an icon inside a ViewPager2 page with a
 * highlight overlay, then moves the flow on. showStep first brings the pager to the page given by
 * PagerConfig.facade.getCodesNarrowCode(), switching pages and retrying after 500 ms if needed.
 * When the icon view exists, it sends a request tagged with the current step and shows the
 * overlay. The overlay's text uses the label of the PriceRule stored in the icon's tag. Tapping
 * the highlighted item sends a second request and, 500 ms later, calls
 * FlowStep.advanceSteps$default.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

import sg.bigo.ads.R;

public final class GuideDownTipStep extends FlowStep {
    public GuideDownTipStep(@NonNull Activity activity, @NonNull ArrayMap<Integer, Integer> sequence) {
        super(activity, sequence);
        Intrinsics.checkNotNullParameter(sequence, StringDecoder2.decode(""));
    }

    /**
     * Re-enters showStep after the pager has been moved to the target page.
     */
    private static void retryStep(GuideDownTipStep step) {
        step.showStep();
    }

    /**
     * Used when no icon view is available, so the flow is advanced instead of showing the overlay.
     */
    private static void retryStepAfterDelay(GuideDownTipStep step) {
        Intrinsics.checkNotNullParameter(step, StringDecoder2.decode(""));
        FlowStep.advanceSteps$default(step, 0, 1, null);
    }

    @Override
    public int computeStartStep() {
        // The step number 121 also appears in the names of the layout and string resources the
        // overlay uses.
        return 121;
    }

    private void showGuideOverlay(@NonNull final Activity activity, @NonNull final View v, @NonNull ResultSupplier<Unit> callback) {
        // Wrapped in a holder so the binder created below can read the rule later, when the
        // overlay content is bound.
        ValueHolder<PriceRule> mPriceRule = new ValueHolder<>();

        // If the tag is not a PriceRule, the holder stays null and checkNotNull in bindView throws
        // when the text view is found.
        if (v.getTag() instanceof PriceRule) {
            Object o = v.getTag();
            PriceRule priceRule = (PriceRule) o;
            mPriceRule.value = priceRule;
            priceRule.getUnit();
        }
        BooleanHolder mClicked = new BooleanHolder();
        // Builds the overlay. The mask alpha comes from getScale(), the content is
        // guide_down_item121, and the guide_click target is anchored to v with a 12 dp left margin
        // converted to pixels. reshow displays it after a 500 ms shape delay.
        new HighlightBuilder(activity).setMaskAlpha(getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item121)
                .createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(v).
                setMarginLeft(DensityUtils.dpToPx(12.0F)).build().setListener(new AbstractItemListener(false) {
                    @Override
                    public void onItemSelected(@Nullable HighlightBuilder highlightBuilder) {
                        super.onItemSelected(highlightBuilder);

                        // Dismisses the overlay before invoking the callback, so the next step
                        // does not start while it is still on screen.
                        mClicked.value = true;
                        if (highlightBuilder != null) {
                            highlightBuilder.dismiss();
                        }

                        callback.invoke();
                    }
                }).setSequenceListener(new ViewHolderBinder() {
                    @Override
                    public void bindView(final HighlightBuilder highlightBuilder, final ViewGroup layout) {
                        // Fills the overlay's text view with string_guide_121, formatted with the
                        // PriceRule label as its one argument.
                        if (layout != null) {
                            TextView mTextView = layout.findViewById(R.id.text);
                            if (mTextView != null) {
                                Intrinsics.checkExpressionValueIsNotNull(mTextView, StringDecoder2.decode(""));
                                Resources resources = mTextView.getResources();
                                Object[] objArr = new Object[1];
                                PriceRule priceRule = mPriceRule.value;
                                Intrinsics.checkNotNull(priceRule);
                                objArr[0] = priceRule.getLabel();
                                mTextView.setText(resources.getString(com.funny.play.cash.rewards.R.string.string_guide_121, objArr));
                            }
                        }
                    }
                }).setShapeDelay(500L).reshow();
    }

    @Override
    public boolean showStep() {
        View v;
        ViewPager2 pager = PagerConfig.facade.getPagerView();

        // Only a present pager on the wrong page triggers a switch. With a null pager the code
        // goes straight to the icon lookup.
        if (pager != null && pager.getCurrentItem() != PagerConfig.facade.getCodesNarrowCode()) {
            pager.setCurrentItem(PagerConfig.facade.getCodesNarrowCode());
            // The 500 ms delay lets the page change settle before showStep runs again and looks up
            // the icon.
            pager.postDelayed(() -> retryStep(GuideDownTipStep.this), 500L);
            return true;
        }

        // The icon is held weakly, so it may be absent either because no reference was set or
        // because the view was collected.
        WeakReference<View> v_ = PagerConfig.facade.getIconView();
        if (v_ != null) {
            v = v_.get();
        } else {
            v = null;
        }

        if (v != null) {
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(getCurrentStep()).send();
            // Callback run when the overlay item is selected. It sends a request for the current
            // step, then advances the flow 500 ms later.
            final class AnonymousStepCallback extends LambdaBase implements ResultSupplier {
                AnonymousStepCallback() {
                    super(0);
                }

                private static void retryWithDelay(GuideDownTipStep step) {
                    Intrinsics.checkNotNullParameter(step, StringDecoder2.decode(""));
                    FlowStep.advanceSteps$default(step, 0, 1, null);
                }

                @Override
                public Object invoke() { onStepShown();
                    return Unit.INSTANCE;
                }

                public final void onStepShown() {
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(GuideDownTipStep.this.getCurrentStep()).send();
                    ViewPager2 viewPager2 = pager;
                    // With a null pager nothing is scheduled, so the flow does not advance from
                    // this callback.
                    if (viewPager2 != null) {
                        viewPager2.postDelayed(() -> retryWithDelay(GuideDownTipStep.this), 500L);
                    }
                }
            }
            showGuideOverlay(this.getActivity(), v, new AnonymousStepCallback());
        } else if (pager != null) {
            // No icon but a pager: the flow is advanced after 500 ms without an overlay. With no
            // icon and no pager, nothing is scheduled.
            pager.postDelayed(() -> retryStepAfterDelay(GuideDownTipStep.this), 500L);
        }

        // Returns true on every path, including when nothing was shown.
        return true;
    }
}
