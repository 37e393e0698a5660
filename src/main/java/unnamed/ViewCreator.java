/*
 * Factory contract that builds a TurntableListenerHost from a Context and a spin-state listener;
 * both arguments and the result are marked non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ViewCreator {
    @NonNull
    public TurntableListenerHost create(@NonNull Context context, @NonNull TurntableListenerHost.SpinStateListener listener);
}
