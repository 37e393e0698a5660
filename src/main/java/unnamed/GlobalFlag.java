/*
 * Holds one process-wide boolean, false until set, read and written through static accessors.
 */
package unnamed;

public final class GlobalFlag {
   private static boolean enabled;

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final void setEnabled(boolean enabled) {
      GlobalFlag.enabled = enabled;
   }
}
