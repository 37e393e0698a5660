/*
 * Base for one step of a sequence chained by nextStepMap, which maps each step number to the next
 * one. advanceSteps skips ahead by following that map. It then either has PagerConfig.facade
 * resolve the number it reached into a FlowStep and shows that step, or finishes the flow when no
 * next step exists.
 */
package unnamed;

import android.app.Activity;

import androidx.collection.ArrayMap;

public abstract class FlowStep {
    private final Activity activity;
    private int currentStep;
    private final ArrayMap<Integer, Integer> nextStepMap;
    private final int padding;
    private final float scale;

    public abstract int computeStartStep();

    public abstract boolean showStep();

    public FlowStep(Activity activity, ArrayMap<Integer, Integer> nextStepMap2) {
        Intrinsics.checkNotNullParameter(nextStepMap2, StringDecoder2.decode(""));
        this.activity = activity;
        this.nextStepMap = nextStepMap2;
        // computeStartStep runs inside the base constructor, before subclass constructors have set
        // their own fields.
        this.currentStep = computeStartStep();
        this.scale = 0.85f;
        this.padding = DensityUtils.dpToPx(16.0f);
    }

    protected final int getCurrentStep() {
        return this.currentStep;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    protected final float getScale() {
        return this.scale;
    }

    /**
     * Default-argument bridge: bit 1 of the mask means n was omitted and becomes 0, and a non-null
     * last argument throws.
     */
    public static void advanceSteps$default(FlowStep flowStep, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder2.decode(""));
        } else if ((i2 & 1) != 0) {
            i = 0;
        }
        flowStep.advanceSteps(i);
    }

    protected final void advanceSteps(int n) {
        // Starts one hop past currentStep and then takes n more hops; with {1→2, 2→3}, currentStep
        // 1 and n=1 this reaches 3. currentStep itself is not changed here.
        Integer nextStep = this.nextStepMap.get(this.currentStep);
        for (int i = 0; i < n; i++) {
            ArrayMap<Integer, Integer> map = this.nextStepMap;
            nextStep = map.get(nextStep);
        }
        // No next step ends the whole flow through the facade.
        if (nextStep == null) {
            finishFlow();
            return;
        }
        FlowStep nextFlow = PagerConfig.facade.resolveStep(nextStep, this.nextStepMap);
        // The boolean returned by showStep is not used.
        if (nextFlow != null) {
            nextFlow.showStep();
        }
    }

    private final void finishFlow() {
        PagerConfig.facade.finish();
    }
}
