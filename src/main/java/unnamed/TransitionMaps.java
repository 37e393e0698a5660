/*
 * Groups the lookup tables used while running view transitions: maps between views and names, sets
 * of views and names to ignore or target, a name-to-name map and a reversed flag. recordChanges
 * folds the snapshots of one active animation into viewChanges, giving each live view a single
 * ViewChanges that lists each transition name that touched it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class TransitionMaps {
    public static final class ViewChanges {
        /**
         * The snapshot from the first animation that recorded this view; later animations do not
         * replace it.
         */
        public final ViewSnapshot values;
        public final ArrayList<String> changes;

        public ViewChanges(ViewSnapshot viewSnapshot, String str) {
            ArrayList<String> list = new ArrayList<>();
            this.changes = list;
            this.values = viewSnapshot;
            list.add(str);
        }

        public final void addChange(String str) {
            changes.add(str);
        }
    }

    final HashMap<View, String> viewNames;
    final HashMap<View, ViewChanges> viewChanges;
    final HashMap<String, View> namedViews;
    final HashSet<View> ignoredViews;
    final HashSet<String> ignoredNames;
    final HashSet<String> targetNames;
    final HashMap<String, String> nameMap;
    boolean reversed;

    public TransitionMaps() {
        this.viewNames = new HashMap();
        this.viewChanges = new HashMap();
        this.namedViews = new HashMap();
        this.ignoredViews = new HashSet();
        this.ignoredNames = new HashSet();
        this.targetNames = new HashSet();
        this.nameMap = new HashMap();
        this.reversed = false;
    }

    final void recordChanges(ActiveAnimation activeAnimation) {
        for (ViewSnapshot viewSnapshot : activeAnimation.snapshots) {
            // Snapshots whose view reference returns null are skipped.
            View view = viewSnapshot.view.get();
            if (view != null) {
                ViewChanges viewChanges = this.viewChanges.get(view);
                if (viewChanges != null) {
                    // Later animations only append their name, and repeats are kept; e.g. "fade"
                    // then "move" over one view leaves changes [fade, move].
                    viewChanges.addChange(activeAnimation.transitionName);
                } else {
                    this.viewChanges.put(view, new ViewChanges(viewSnapshot,
                            activeAnimation.transitionName));
                }
            }
        }
    }
}
