/*
 * Contract for reading an integer count, index and slot, and for writing the stored slot value.
 */
package unnamed;

public interface SlotStore {
    int getCount();

    int getIndex();

    int getSlot();

    void setSlot(int i);
}
