/*
 * Wraps primitive boolean, long and int values in their boxed object types.
 */
package unnamed;

public final class Boxing {
   public static final Boolean boxBoolean(boolean value) {
      return value;
   }

   public static final Long boxLong(long value) {
      return new Long(value);
   }

   public static final Integer boxInt(int value) {
      return new Integer(value);
   }
}
