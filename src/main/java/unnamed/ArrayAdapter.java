/*
 * Defines how to create arrays of type T and read their length, plus a fixed element size and a
 * tag.
 */
package unnamed;

interface ArrayAdapter<T> {
   int getSize(T array);

   T newArray(int length);

   int getElementSize();

   String getTag();
}
