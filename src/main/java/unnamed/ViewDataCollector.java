package unnamed;

import android.view.View;

import org.json.JSONObject;

/** Turns a view into its measurement JSON and walks its children. */
public interface ViewDataCollector {
    /** The view's position and size (the screen's when view is null). */
    JSONObject toJson(View view);

    void traverse(View view, JSONObject parent, ViewDataListener listener, boolean byDepth);

    /** Visits each child a collector walks. */
    interface ViewDataListener {
        void visit(View view, ViewDataCollector collector, JSONObject parent);
    }
}
