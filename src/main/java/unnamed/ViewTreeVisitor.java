/*
 * Finds the root views of visible views that have active animations and hands each root to a
 * listener. traverse reads the observers of CallbackRegistry, keeps one entry per distinct root
 * view, orders the roots by ascending Z and calls dataListener.visit for each with the delegate
 * and rootData. toJson returns Guard.create(0, 0, 0, 0) without reading root.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ViewTreeVisitor implements ViewDataCollector {

    private final ViewDataCollector delegate;

    public ViewTreeVisitor(final ViewDataCollector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JSONObject toJson(final View root) {
        return Guard.create(0, 0, 0, 0);
    }

    @Override
    public final void traverse(
            View root,
            JSONObject rootData,
            ViewDataCollector.ViewDataListener dataListener,
            boolean isNestedView
    ) {
        final List<View> roots = new ArrayList<>();

        CallbackRegistry animationsManager = CallbackRegistry.getInstance();

        // A null registry leaves roots empty, so the listener is never called.
        if (animationsManager != null) {
            Collection<ActiveAnimation> allAnimations =
                    Collections.unmodifiableCollection(animationsManager.observers);

            // Keyed by identity, so deduplication is by object; the capacity leaves room for one
            // root per animation.
            final Map<View, View> dedup =
                    new IdentityHashMap<>(
                            allAnimations.size() * 2 + 3);
            // Collect distinct root views of visible views, kept sorted by ascending Z.
            for (final ActiveAnimation animation : allAnimations) {
                final View view = animation.getView();
                if (view != null && ViewVisibility.isViewVisible(view)) {
                    View root1 = view.getRootView();
                    if (root1 != null && !dedup.containsKey(root1)) {
                        dedup.put(root1, root1);
                        float z = ViewVisibility.getViewZ(root1);
                        int z1 = roots.size();
                        // Insertion keeps the list sorted and puts ties after earlier roots; with
                        // roots at Z 0 and 2, a new root at Z 1 stops at index 1, giving 0, 1, 2.
                        while (z1 > 0 && ViewVisibility.getViewZ(roots.get(z1 - 1)) > z) {
                            z1--;
                        }
                        roots.add(z1, root1);
                    }
                }
            }
        }
        for (View view : roots) {
            dataListener.visit(view, delegate, rootData);
        }
    }
}
