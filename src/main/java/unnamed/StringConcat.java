/*
 * Joins a base string and any extra strings, in order, through a StringBuffer; with no extra
 * strings it returns a copy of base.
 */
package unnamed;

public final class StringConcat {
    public static final String concat(String base, String... strings) {
        Intrinsics.checkNotNullParameter(base, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(strings, StringDecoder2.decode(""));
        StringBuffer buffer = new StringBuffer(base);

        for (String s : strings) {
            // StringBuffer.append writes "null" for a null element rather than failing.
            buffer.append(s);
        }

        String result = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder2.decode(""));
        return result;
    }
}
