/*
 * Collects float values per event name into ValueSeries objects while enabled, and passes values
 * for one particular event name on to the listeners.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MetricCollector {
    private final Map<String, ValueSeries> recordsByName = new HashMap<>();
    private final Set<ValueListener> listeners = new ArraySet<>();
    /**
     * Orders pairs by value with the largest first: comparing 3 with 1 gives -1, so the 3 sorts
     * ahead.
     */
    private final Comparator<Pair<String, Float>> byValueDesc = new Comparator<Pair<String, Float>>() {
        @Override
        public int compare(Pair<String, Float> pair1, Pair<String, Float> pair2) {
            float v1 = pair1.second;
            float v2 = pair2.second;
            if (v2 > v1) {
                return 1;
            } else if (v1 > v2) {
                return -1;
            }
            return 0;
        }
    };

    /**
     * Off by default, so record drops every value until setEnabled(true) is called.
     */
    private boolean enabled = false;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void record(String event, float value) {
        if (!enabled) {
            return;
        }

        ValueSeries records = recordsByName.get(event);
        // Creates a series the first time a name is seen.
        if (records == null) {
            records = new ValueSeries();
            recordsByName.put(event, records);
        }
        records.record(value);

        // Listeners hear only this one event name, and only after its value has been added to its
        // series.
        if (event.equals(StringDecoder.decode(""))) {
            for (ValueListener listener : listeners) {
                listener.onValue(value);
            }
        }
    }

    public interface ValueListener {
        void onValue(float value);
    }
}
