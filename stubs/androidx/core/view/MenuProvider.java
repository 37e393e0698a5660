// Stand-in for androidx.core.view.MenuProvider of core 1.7 (the build uses core 1.6, whose resources
// Debian's aapt can compile; 1.6 lacks this interface): what a host's menu asks of a provider.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuProvider {
    default void onPrepareMenu(@NonNull Menu menu) {
    }

    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    boolean onMenuItemSelected(@NonNull MenuItem menuItem);

    default void onMenuClosed(@NonNull Menu menu) {
    }
}
