/*
 * Turns a click on the touch-tracking layout into a click report for the interstitial controller.
 * The report uses the point the layout last recorded and an AdResult built for the bound
 * candidate.
 */
package sg.bigo.ads.ad.interstitial.content;

import android.view.View;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.core.xml.Candidates;

/** A click on the material's layout: tells the controller's click listener, at the last touch point. */
final class LayoutClickListener implements View.OnClickListener {
    private final InterstitialAdController controller;
    private final InterstitialAdController.TouchTrackingLayout layout;
    private final Candidates.Candidate candidate;

    LayoutClickListener(@NonNull InterstitialAdController controller,
            @NonNull InterstitialAdController.TouchTrackingLayout layout, @NonNull Candidates.Candidate candidate) {
        this.controller = controller;
        this.layout = layout;
        this.candidate = candidate;
    }

    @Override
    public void onClick(View view) {
        // After destroy, or when no listener is set, the click is dropped without building a
        // result.
        if (controller.destroyed || controller.listener == null) {
            return;
        }
        // Passing the candidate lets its network extra url replace the landing url as the click
        // target.
        AdResult result = InterstitialResultFactory.create(controller.ad, controller.adContext, layout.lastTouchPoint,
                controller.adData, controller.player, candidate);
        controller.listener.onClick(layout.lastTouchPoint, result);
    }
}
