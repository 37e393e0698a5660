/*
 * Callback that reads one typed value from a JsonReader, given a scale factor.
 */
package unnamed;

import java.io.EOFException;

interface ValueCallback2<T> {
    T getValue(JsonReader reader, float scale) throws EOFException, SetupException;
}
