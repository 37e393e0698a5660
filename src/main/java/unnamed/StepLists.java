package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Orders a rule's rate steps (PriceRule.lookupRate, findBounds): highest sample size first. */
public final class StepLists {
    private StepLists() {
    }

    public static List<ScaleOptions> sorted(List<ScaleOptions> steps) {
        List<ScaleOptions> copy = new ArrayList<>(steps);
        Collections.sort(copy, (a, b) -> Integer.compare(b.getSampleSize(), a.getSampleSize()));
        return copy;
    }
}
