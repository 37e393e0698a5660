/*
 * Calls onStart on a LifecycleListener as soon as it is attached; detaching does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

class LifecycleStartObserver implements GuideAttachListener {

    @Override
    public void onAttached(@NonNull LifecycleListener target) {
        target.onStart();
    }

    @Override
    public void onDetached(@NonNull LifecycleListener target) {
    }
}
