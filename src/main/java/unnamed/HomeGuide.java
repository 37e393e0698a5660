/*
 * Shows one guide step on the home screen. showStep first makes sure the expected page is current
 * in either pager; after switching a page it waits 500 ms and calls itself again. Only then does
 * it highlight the dialog and header views. If those anchor views are missing, it rechecks up to
 * twice at 200 ms, then posts FlowStep.advanceSteps$default after 500 ms. A request tagged with
 * the current step is sent when the guide is shown, and ShowCallback sends another on selection
 * before advancing the flow.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class HomeGuide extends FlowStep {
   // Remaining short retries while the guide anchors are not laid out yet.
   private int retryCount;

   public HomeGuide(Activity activity, ArrayMap<Integer, Integer> guideMaps) {
      super(activity, guideMaps);
      Intrinsics.checkNotNullParameter(guideMaps, StringDecoder2.decode(""));
      // Allows two 200 ms rechecks in the last branch of showStep before it falls back to
      // advancing the flow.
      this.retryCount = 2;
   }

   private static final void retryGuideLater(HomeGuide guide) {
      Intrinsics.checkNotNullParameter(guide, StringDecoder2.decode(""));
      FlowStep.advanceSteps$default(guide, 0, 1, (Object)null);
   }

   /**
    * Builds a highlight over two targets: clickView with a 12 dp left margin, and tabView. The
    * mask alpha comes from getScale. GuideShownCallback sets isShow on selection, and CoinTipStep
    * fills in the tip text. reshow comes last, after every target and listener is set.
    */
   private final void showGuideSteps(Activity activity, View clickView, View tabView, ResultSupplier<Sentinel> callback) {
      BooleanHolder isShow = new BooleanHolder();
      (new HighlightBuilder(activity)).setMaskAlpha(this.getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item140).createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(clickView).setMarginLeft(DensityUtils.dpToPx(12.0F)).build().createTarget(com.funny.play.cash.rewards.R.id.tab).setTargetView(tabView).build().setListener(new GuideShownCallback(isShow, callback)).setSequenceListener(new CoinTipStep()).setShapeDelay(500L).reshow();
   }

   private static final void retryScrollCheck(HomeGuide guide) {
      guide.showStep();
   }

   private static final void retryTabCheck(HomeGuide guide) {
      guide.showStep();
   }

   private static final void retryPagerCheck(HomeGuide guide) {
      guide.showStep();
   }

   @Override
   public int computeStartStep() {
      return 140;
   }

   /**
    * Always returns true, even when the guide is only scheduled through a posted recheck. Branches
    * are tested in order, so a pager that is not on the guided page always takes priority over
    * showing the guide.
    */
   @Override
   public boolean showStep() {
      WeakReference<View> dialogRef = PagerConfig.facade.getDialogView();
      View dialogView = dialogRef != null ? dialogRef.get() : null;
      WeakReference<View> headerRef = PagerConfig.facade.getHeaderView();
      View headerView = headerRef != null ? headerRef.get() : null;
      ViewPager2 pagerView = PagerConfig.facade.getPagerView();
      WeakReference<ViewPager2> pager2Ref = PagerConfig.facade.getPager2View();
      ViewPager2 pager2View = pager2Ref != null ? pager2Ref.get() : null;
      if (pagerView != null && pagerView.getCurrentItem() != PagerConfig.facade.getCodesNarrowCode()) {
         // Switch to the guided tab first, then try again once the page has settled.
         pagerView.setCurrentItem(PagerConfig.facade.getCodesNarrowCode());
         pagerView.postDelayed(() -> HomeGuide.retryTabCheck(HomeGuide.this), 500L);
      } else if (pager2View != null && pager2View.getCurrentItem() != 1) {
         pager2View.setCurrentItem(1);
         pager2View.postDelayed(() -> HomeGuide.retryScrollCheck(HomeGuide.this), 500L);
      } else if (dialogView != null && headerView != null) {

         // Runs after GuideShownCallback has dismissed the highlight. It reports the step, then
         // posts the flow advance after 500 ms on pagerView, so nothing advances if pagerView is
         // null.
         final class ShowCallback extends BaseLambda<Sentinel> implements ResultSupplier<Sentinel> {
            ShowCallback() {
               super(0);
            }

            private static void retryGuideAgain(HomeGuide guide) {
               Intrinsics.checkNotNullParameter(guide, StringDecoder2.decode(""));
               FlowStep.advanceSteps$default(guide, 0, 1, (Object)null);
            }

            @Override
            public Sentinel invoke() {
               this.execute();
               return Sentinel.instance;
            }

            public final void execute() {
               RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(HomeGuide.this.getCurrentStep()).send();
               ViewGroup view = pagerView;
               if (view != null) {
                  view.postDelayed(() -> retryGuideAgain(HomeGuide.this), 500L);
               }

            }
         }

         // Reports the step before the highlight appears; ShowCallback reports it again once the
         // user selects the item.
         RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withStep(this.getCurrentStep()).send();
         showGuideSteps(this.getActivity(), dialogView, headerView, new ShowCallback());
      } else {
         retry: {
            try {
               // Example: with retryCount 2, the first miss posts a 200 ms recheck and leaves 1,
               // and the second leaves 0. The third miss skips this block and posts the advance
               // after 500 ms. If pagerView is null, neither delay is posted and the guide stops.
               if (this.retryCount > 0) {
                  this.retryCount--;
                  if (pagerView != null) {
                     pagerView.postDelayed(() -> HomeGuide.retryPagerCheck(HomeGuide.this), 200L);
                  }
                  break retry;
               }
            } catch (Exception ignored) {
            }

            if (pagerView != null) {
               pagerView.postDelayed(() -> HomeGuide.retryGuideLater(HomeGuide.this), 500L);
            }
         }
      }

      return true;
   }
}
