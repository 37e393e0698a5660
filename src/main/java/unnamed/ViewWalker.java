/*
 * Collects layout data from an Android view tree. toJson reports a view's screen position and size
 * through Guard.create. traverse hands each direct child of a ViewGroup to the listener's visit,
 * together with this walker and the parent JSON. With concatenation enabled, children are visited
 * in ascending getZ order, keeping their child order within equal Z. The location array is shared
 * state reused by every toJson call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ViewWalker implements ViewDataCollector {

    private final int[] location = new int[2];

    // Returns the view's on-screen position and size as a JSON object.
    @Override
    public final JSONObject toJson(View view) {
        if (view == null) {
            // A null view yields all-zero bounds instead of an exception.
            return Guard.create(0, 0, 0, 0);
        }

        int left, top, width, height;
        width = view.getWidth();
        height = view.getHeight();

        view.getLocationOnScreen(location);
        left = location[0];
        top = location[1];

        return Guard.create(left, top, width, height);
    }

    @Override
    public final void traverse(View view, JSONObject parent, ViewDataCollector.ViewDataListener collector, boolean traversalConcatEnabled) {
        // Views that are not groups have no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        if (traversalConcatEnabled) {
            int i;
            // Children are bucketed by Z and the keys are sorted: with Z values 4, 0, 4 the order
            // is the Z=0 child, then both Z=4 children in their original order.
            Map<Float, ArrayList<View>> depth = new HashMap<>();
            for (i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ArrayList<View> children = depth.get(child.getZ());

                if (children == null) {
                    children = new ArrayList<>();
                    depth.put(child.getZ(), children);
                }
                children.add(child);
            }
            ArrayList<Float> keys = new ArrayList<>(depth.keySet());
            Collections.sort(keys);
            for (Float key : keys) {
                ArrayList<View> children = depth.get(key);
                for (View child : children) {
                    collector.visit(child, this, parent);
                }
            }
        } else {
            for (int i = 0; i < viewGroup.getChildCount(); i ++) {
                collector.visit(viewGroup.getChildAt(i), this, parent);
            }
        }
    }
}
