/*
 * Callback pair reporting when a LifecycleListener is attached and detached.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface GuideAttachListener {
    void onAttached(@NonNull LifecycleListener listener);

    void onDetached(@NonNull LifecycleListener listener);
}
