/*
 * Singleton exposing one string constant, decoded once when the class initializes and returned
 * unchanged by every getValue call.
 */
package unnamed;

public final class ConstantHolder {
   public static final ConstantHolder instance = new ConstantHolder();
   private static final String value;

   private ConstantHolder() {

   }

   public final String getValue() {
      return value;
   }

   static {
      value = StringDecoder2.decode("");
   }
}
