/*
 * Declares two separate checks a caller can run on an Activity: whether it is allowed and whether
 * it is excluded.
 */
package unnamed;

import android.app.Activity;

public interface ActivityFilter {
   boolean isAllowed(Activity activity);

   boolean isExcluded(Activity activity);
}
