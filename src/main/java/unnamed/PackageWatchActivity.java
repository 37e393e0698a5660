/*
 * Base fragment with two hooks for subclasses. onPackageChanged runs whenever an app is installed,
 * replaced or removed between onCreate and onDestroy. onFragmentShown runs each time the fragment
 * becomes visible. The receiver is registered on the application context and removed with that
 * same context, which is why the context is kept in a field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tab fragments: tells the fragment when an app is installed, replaced
 * or removed while it lives (onPackageChanged) and each time it comes into view (onFragmentShown).
 */
public abstract class PackageWatchActivity extends Fragment {
    private Context registeredContext;

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while the fragment is detached; those are ignored.
            if (isAdded()) {
                onPackageChanged();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter with actions but no scheme
        // would match none of them.
        filter.addDataScheme("package");
        registeredContext = requireContext().getApplicationContext();
        registeredContext.registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The null check and the reset keep a second onDestroy from unregistering twice, which
        // would throw.
        if (registeredContext != null) {
            registeredContext.unregisterReceiver(packageReceiver);
            registeredContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while hidden does not count as being shown; showing comes later through
        // onHiddenChanged.
        if (!isHidden()) {
            onFragmentShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unhiding counts only while resumed, so each appearance fires onFragmentShown once, from
        // one of the two paths.
        if (!hidden && isResumed()) {
            onFragmentShown();
        }
    }

    protected void onPackageChanged() {
    }

    protected void onFragmentShown() {
    }
}
