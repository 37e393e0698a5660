/*
 * Callback that receives a single non-null unit id string through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback5 {

    void onResult(@NonNull String unitId);
}
