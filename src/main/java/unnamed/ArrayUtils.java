package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class ArrayUtils {

  public static <T> List<T> listOf(T t) {
    List<T> list = Collections.singletonList(t);
    Preconditions2.checkValue(list, Strings2.decode(""));
    return list;
  }

  // Copies only when a copy was requested or the array is not a plain Object[].
  public static final <T> Object[] toObjectArray(final T[] arrs, final boolean flag) {
    Preconditions2.checkParameter(arrs, Strings2.decode(""));
    Object[] arrObj = arrs;
    if (!flag || !Preconditions2.areEqual(arrs.getClass(), Object[].class)) {
      arrObj = Arrays.copyOf(arrs, arrs.length, Object[].class);
      Preconditions2.checkValue(arrObj, Strings2.decode(""));
    }
    return arrObj;
  }
}
