/*
 * Drives one step of an on-screen guide. When the pager facade exposes a footer view, it sends a
 * request carrying the current step and highlights that view. When the highlight's listener fires,
 * it sends a second step request and advances the flow 500 ms later through the pager. Without a
 * footer view it only schedules the advance on the pager, and without a pager nothing further is
 * scheduled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class AutoPayGuide extends FlowStep {
  public AutoPayGuide(Activity activity, ArrayMap<Integer, Integer> sequence) {
    super(activity, sequence);
    Preconditions2.checkNotNullParameter(sequence, TokenPayload.decode(""));
  }

  /**
   * The start step is a constant and is not derived from the sequence map passed to the
   * constructor.
   */
  @Override
  public int computeStartStep() {
    return 117;
  }

  @Override
  public boolean showStep() {
    // The footer is held weakly, so it may already be cleared; a null reference and a cleared one
    // both lead to the pager-only branch.
    final WeakReference<View> footerRef = PagerConfig.facade.getFooterView();
    View footerView = footerRef != null ? footerRef.get() : null;
    final ViewPager2 pager = PagerConfig.facade.getPagerView();
    if (footerView != null) {
      // This first request is sent before the highlight appears, using the step current at that
      // moment.
      RequestFactoryKt.createRequestForUrl(TokenPayload.decode("")).withStep(this.getCurrentStep()).send();

      // Runs when the guide is dismissed: reports the step and advances after a short delay
      final class ShowAction extends Lambda implements Function0 {
        ShowAction() {
          super(0);
        }

        public final void run() {
          RequestFactoryKt.createRequestForUrl(TokenPayload.decode("")).withStep(AutoPayGuide.this.getCurrentStep()).send();
          // The delayed advance is posted on the pager's view queue; with no pager, the second
          // request is still sent but the flow does not advance.
          if (pager != null) {
            Runnable retry = new Runnable() {
              public final void run() {
                retryShowGuide(AutoPayGuide.this);
              }
            };
            pager.postDelayed(retry, 500L);
          }

        }

        @Override
        public Object invoke() {
          this.run();
          return Unit.instance;
        }

        private static final void retryShowGuide(AutoPayGuide guide) {
          Preconditions2.checkNotNullParameter(guide, TokenPayload.decode(""));
          FlowStep.advanceSteps$default(guide, 0, 1, null);
        }
      }

      // DismissCallback dismisses the highlight and then invokes ShowAction, so the second request
      // and the advance happen only once the highlight's listener fires.
      this.showGuide(this.getActivity(), footerView, new ShowAction());
    } else if (pager != null) {
      // With no footer to highlight, the guide is skipped and the flow advances after the same 500
      // ms delay.
      pager.postDelayed(new Runnable() {
        public final void run() {
          retryShowGuide(AutoPayGuide.this);
        }
      }, 500L);
    }

    // Returns true on every path, including when neither view is available.
    return true;
  }

  /**
   * Builds the highlight over the given view: mask alpha comes from getScale(), StepTextBinder
   * sets the guide text, and the shape is delayed 500 ms before reshow().
   */
  private final void showGuide(Activity activity, View view, Function0<Unit> callback) {
    (new HighlightBuilder(activity)).setMaskAlpha(this.getScale()).setContentLayout(com.funny.play.cash.rewards.R.layout.guide_down_item6_1).createTarget(com.funny.play.cash.rewards.R.id.guide_click).setTargetView(view).setMarginLeft(0).build().setListener(new DismissCallback(callback)).setSequenceListener(new StepTextBinder()).setShapeDelay(500L).reshow();
  }

  /**
   * Advances through the default-argument helper with the arguments 0, 1 and null, passed as they
   * stand.
   */
  private static final void retryShowGuide(AutoPayGuide guide) {
    Preconditions2.checkNotNullParameter(guide, TokenPayload.decode(""));
    FlowStep.advanceSteps$default(guide, 0, 1, null);
  }
}
