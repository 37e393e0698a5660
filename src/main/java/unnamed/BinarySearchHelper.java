/*
 * Binary search over a sorted int array, plus a helper that searches a SegmentedByteString's
 * directory for a position.
 */
package unnamed;

public final class BinarySearchHelper {
    public static final int searchInsertIndex(SegmentedByteString segmented, int pos) {
        IntrinsicChecks.checkNotNull(segmented, l9P_N.v1uBHa_y(""));
        // Searches for pos + 1 among the first segments.length directory entries; ~found turns a
        // miss back into its insertion point, so -3 becomes 2.
        int found = binarySearch(segmented.getDirectory(), pos + 1, 0, segmented.getSegments().length);
        int index = found < 0 ? ~found : found;
        return index;
    }

    // Returns the index of value, or -(insertion point) - 1 when it is absent
    public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
        IntrinsicChecks.checkNotNull(array, l9P_N.v1uBHa_y(""));
        --toIndex;

        while(fromIndex <= toIndex) {
            // Addition binds tighter than >>>, so this is (fromIndex + toIndex) >>> 1, and the
            // unsigned shift keeps mid non-negative even if the sum overflows.
            int mid = fromIndex + toIndex >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                fromIndex = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }

                toIndex = mid - 1;
            }
        }

        return -fromIndex - 1;
    }
}
