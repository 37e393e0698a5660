/*
 * Describes byte arrays to ArrayAdapter users: one byte per element, size equal to the array
 * length, a new array from newArray, and a tag decoded once at class load.
 */
package unnamed;

public final class ByteArrayTypeHandler implements ArrayAdapter<byte[]> {

    private static final String typeName = StringDecoder.decode("");

    public ByteArrayTypeHandler() {
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public int getSize(byte[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return typeName;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }
}
