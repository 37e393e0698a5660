/*
 * Saved view state that carries, alongside the parent state, a map from string keys to Bundles.
 * writeToParcel writes the entry count, then all keys as a string array, then all Bundles as a
 * typed array. The private parcel constructor reads them back in that same order and pairs keys
 * with Bundles by index. CREATOR sends both createFromParcel forms to that constructor, passing a
 * null class loader when none is given.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class MapSavedState extends AbsSavedState {
    public static final Creator<MapSavedState> CREATOR =
            new ClassLoaderCreator<MapSavedState>() {
                @Override
                @NonNull
                public MapSavedState createFromParcel(@NonNull Parcel parcel, ClassLoader classLoader) {
                    return new MapSavedState(parcel, classLoader);
                }

                @Nullable
                @Override
                public MapSavedState createFromParcel(@NonNull Parcel parcel) {
                    return new MapSavedState(parcel, null);
                }

                @Override
                @NonNull
                public MapSavedState[] newArray(int i) {
                    return new MapSavedState[i];
                }
            };
    @NonNull
    public final SimpleArrayMap<String, Bundle> childStates;

    /**
     * Must read exactly what writeToParcel wrote, in order: super state, size, keys, Bundles. Both
     * arrays are allocated at size first because the read methods fill an existing array of
     * matching length.
     */
    private MapSavedState(@NonNull Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);

        final int size = parcel.readInt();

        final String[] keys = new String[size];
        parcel.readStringArray(keys);
        final Bundle[] states = new Bundle[size];
        parcel.readTypedArray(states, Bundle.CREATOR);

        childStates = new SimpleArrayMap<String, Bundle>(size);
        for (int i = 0; i < size; i++) {
            childStates.put(keys[i], states[i]);
        }
    }

    /**
     * Starts with an empty map, which the caller fills before the state is written.
     */
    public MapSavedState(Parcelable superState) {
        super(superState);
        childStates = new SimpleArrayMap<>();
    }

    @NonNull
    @Override
    public String toString() {
        return l9P_N.v1uBHa_y("") + Integer.toHexString(System.identityHashCode(this))
                + l9P_N.v1uBHa_y("") + childStates + l9P_N.v1uBHa_y(""); //$NON-NLS-1$
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // For a map {a=b1, b=b2} this writes 2, then [a, b], then [b1, b2].
        final int size = childStates.size();
        out.writeInt(size);
        final String[] keys = new String[size];
        final Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = childStates.keyAt(i);
            states[i] = childStates.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

}
