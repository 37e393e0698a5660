/*
 * Static MenuProvider hooks for preparing and creating menus; both leave the provider and menu
 * untouched.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuHelper {

    public static void onPrepareMenu(MenuProvider provider, @NonNull Menu menu) {
    }

    public static void onCreateMenu(MenuProvider provider, @NonNull Menu menu) {
    }
}
