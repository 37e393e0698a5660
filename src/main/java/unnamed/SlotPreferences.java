/*
 * Caches three integers read from the key-value store that prefs supplies, with -1 meaning not yet
 * loaded. getSlot always returns a value in 1..100, generating and saving a random one when none
 * is stored. setSlot writes a new value to the store and the index cache, and notifies the logger
 * only when the value changed.
 */
package unnamed;

import java.util.Random;

public class SlotPreferences implements SlotStore {
    int slot;
    int index;
    int count;
    AppComponents2 prefs;

    public SlotPreferences(AppComponents2 prefs) {
        this.slot = -1;
        this.index = -1;
        this.count = -1;
        this.prefs = prefs;
    }

    @Override
    public void setSlot(int slot) {
        // Read before writing so that a change can be detected. For example, a previous value of 3
        // and a new value of 3 skips the notification.
        int previous = getIndex();
        this.prefs.getKvStore().edit().putInt(StringDecoder.decode(StringFog.decrypt("")), slot).apply();
        this.index = slot;
        PeriodicTaskScheduler log = this.prefs.getLogger();
        if (previous != slot && log != null) {
            log.notifyListeners();
        }
    }

    @Override
    public int getSlot() {
        int i = this.slot;
        // The cached value is used only when it lies in 1..100; -1 or any other out-of-range value
        // triggers a reload.
        if (i <= 100 && i > 0) {
            return i;
        }
        this.slot = this.prefs.getKvStore().getInt(StringDecoder.decode(StringFog.decrypt("")), -1);
        int i2 = this.slot;
        if (i2 <= 100 && i2 > 0) {
            return i2;
        }
        // No valid stored value: pick a random slot in 1..100 and persist it.
        this.slot = new Random().nextInt(100) + 1;
        // Saved here so that later calls, and the reload path above, find the generated slot.
        this.prefs.getKvStore().edit().putInt(StringDecoder.decode(StringFog.decrypt("")), this.slot).commit();
        return this.slot;
    }

    @Override
    public int getCount() {
        int count = this.count;
        // Only a positive cached value counts as loaded; otherwise the store is read. The return
        // value comes from a second read with default -1, so when nothing is stored the result is
        // -1 and the cache keeps its previous value.
        if (count > 0) {
            return this.count;
        }
        this.count = this.prefs.getKvStore().getInt(StringDecoder.decode(StringFog.decrypt("")), this.count);
        return this.prefs.getKvStore().getInt(StringDecoder.decode(StringFog.decrypt("")), -1);
    }

    @Override
    public int getIndex() {
        int i = this.index;
        // Same load pattern as getCount: with nothing stored this returns -1, and setSlot relies
        // on that value as the previous one.
        if (i > 0) {
            return this.index;
        }
        this.index = this.prefs.getKvStore().getInt(StringDecoder.decode(StringFog.decrypt("")), this.index);
        return this.prefs.getKvStore().getInt(StringDecoder.decode(StringFog.decrypt("")), -1);
    }
}
