/*
 * Adapts int arrays for generic array handling: four bytes per element, the array length as size,
 * a fixed tag, and new arrays allocated by length.
 */
package unnamed;

public final class IntArrayTypeHandler implements ArrayAdapter<int[]> {

    private static final String typeName = StringDecoder.decode("");

    public IntArrayTypeHandler() {
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int getSize(int[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return typeName;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
}
