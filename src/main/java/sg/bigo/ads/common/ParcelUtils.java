/*
 * Reads and writes primitives and LocationParcelable objects, lists and maps on an Android Parcel,
 * and each read must mirror the order of its write. Every read first checks whether data remains;
 * if not, it gives back its default, null, false or an empty collection. An object goes out as an
 * int flag (0 absent, 1 present) followed by its own writeToParcel output. A collection goes out
 * as an int size followed by that many flagged entries. So writeList pairs with readList, writeMap
 * with the two-factory readMap and writeListMap with readListMap.
 */
package sg.bigo.ads.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcel helpers of the SDK's persisted objects. Reads give the default when the parcel has
 * ended (a file written by an older version); an object is written as a presence flag and its
 * content, lists and maps with their size first.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * True once no bytes remain past the read position. Each reader checks this before consuming
     * anything, so a shorter parcel yields defaults instead of reading past its end.
     */
    private static boolean ended(Parcel parcel) {
        return parcel.dataAvail() <= 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        // A boolean takes a full int so that readBoolean can read it back, treating any non-zero
        // int as true.
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel, boolean def) {
        return ended(parcel) ? def : parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int def) {
        return ended(parcel) ? def : parcel.readInt();
    }

    public static long readLong(Parcel parcel, long def) {
        return ended(parcel) ? def : parcel.readLong();
    }

    public static String readString(Parcel parcel, String def) {
        if (ended(parcel)) {
            return def;
        }
        String value = parcel.readString();
        // A null string written into the parcel also reads back as def, so a written null and a
        // missing value look the same to the caller.
        return value == null ? def : value;
    }

    /** Writes the content of an object that is always there. */
    public static void writeItem(Parcel parcel, LocationParcelable item) {
        item.writeToParcel(parcel);
    }

    /**
     * Has no presence flag, so it pairs only with writeItem; when the parcel has ended, the item
     * keeps whatever fields it already had.
     */
    public static void readItem(Parcel parcel, LocationParcelable item) {
        if (!ended(parcel)) {
            item.readFromParcel(parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, LocationParcelable item) {
        if (item == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            item.writeToParcel(parcel);
        }
    }

    public static <T extends LocationParcelable> T readParcelable(Parcel parcel, LocationParcelable.Factory<T> factory) {
        // Short-circuit: the flag is read only when data remains. A 0 flag means writeParcelable
        // saw null, and the factory is then not called.
        if (ended(parcel) || parcel.readInt() == 0) {
            return null;
        }
        T item = factory.create();
        item.readFromParcel(parcel);
        return item;
    }

    /** Reads into an existing object; returns whether one was there. */
    public static boolean readParcelable(Parcel parcel, LocationParcelable item) {
        if (ended(parcel) || parcel.readInt() == 0) {
            return false;
        }
        item.readFromParcel(parcel);
        return true;
    }

    public static void writeList(Parcel parcel, List<? extends LocationParcelable> list) {
        // A null list is written as size 0 and reads back as an empty list; a null element still
        // counts toward the size and goes out as a 0 flag.
        int size = list == null ? 0 : list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            writeParcelable(parcel, list.get(i));
        }
    }

    public static <T extends LocationParcelable> List<T> readList(Parcel parcel, LocationParcelable.Factory<T> factory) {
        List<T> list = new ArrayList<>();
        int size = readInt(parcel, 0);
        for (int i = 0; i < size; i++) {
            T item = readParcelable(parcel, factory);
            // Null entries are dropped: a list of 3 written with one null reads back with 2 items,
            // while all 3 flags are still consumed so the position stays right.
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static <K extends LocationParcelable, V extends LocationParcelable> void writeMap(Parcel parcel, Map<K, V> map) {
        int size = map == null ? 0 : map.size();
        parcel.writeInt(size);
        if (size != 0) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                writeParcelable(parcel, entry.getKey());
                writeParcelable(parcel, entry.getValue());
            }
        }
    }

    public static <K extends LocationParcelable, V extends LocationParcelable> Map<K, V> readMap(Parcel parcel,
            LocationParcelable.Factory<K> keys, LocationParcelable.Factory<V> values) {
        Map<K, V> map = new HashMap<>();
        int size = readInt(parcel, 0);
        for (int i = 0; i < size; i++) {
            K key = readParcelable(parcel, keys);
            V value = readParcelable(parcel, values);
            // A pair is kept only when both key and value were present; both are read either way,
            // so later entries stay aligned. put keeps the last value for equal keys.
            if (key != null && value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** Reads a map written as its size, then each value (flag and content) followed by its key. */
    public static <V extends LocationParcelable> Map<String, V> readMap(Parcel parcel,
            LocationParcelable.Factory<V> values, Map<String, V> into) {
        // This layout differs from writeMap: the key has no flag and is a plain string that
        // follows the value.
        int size = readInt(parcel, 0);
        for (int i = 0; i < size; i++) {
            V value = readParcelable(parcel, values);
            if (value != null) {
                // The key string is read only after a present value, so a 0 value flag is taken as
                // having no key after it.
                into.put(parcel.readString(), value);
            }
        }
        return into;
    }

    public static <K extends LocationParcelable, V extends LocationParcelable> void writeListMap(Parcel parcel,
            Map<K, List<V>> map) {
        int size = map == null ? 0 : map.size();
        parcel.writeInt(size);
        if (size != 0) {
            for (Map.Entry<K, List<V>> entry : map.entrySet()) {
                writeParcelable(parcel, entry.getKey());
                writeList(parcel, entry.getValue());
            }
        }
    }

    public static <K extends LocationParcelable, V extends LocationParcelable> Map<K, List<V>> readListMap(
            Parcel parcel, LocationParcelable.Factory<K> keys, LocationParcelable.Factory<V> values) {
        Map<K, List<V>> map = new HashMap<>();
        int size = readInt(parcel, 0);
        for (int i = 0; i < size; i++) {
            K key = readParcelable(parcel, keys);
            List<V> list = readList(parcel, values);
            // A list under a null key is read and then discarded; readList always returns a list,
            // possibly empty.
            if (key != null) {
                map.put(key, list);
            }
        }
        return map;
    }
}
