/*
 * Snapshot of a view taken at construction: a ViewRef wrapping it, its canonical class name (null
 * for anonymous or local classes), the listener, and a description that this constructor always
 * leaves null.
 */
package unnamed;

import android.view.View;

public final class ViewSnapshot {
   public final ViewRef view;
   public final String className;
   public final ViewListener listener;
   public final String description;

   public ViewSnapshot(View view, ViewListener listener) {
      this.view = new ViewRef(view);
      this.className = view.getClass().getCanonicalName();
      this.listener = listener;
      this.description = null;
   }
}
