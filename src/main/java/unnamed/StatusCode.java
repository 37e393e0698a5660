/*
 * Fixed set of statuses, each pairing an integer code with a label. Each instance registers itself
 * by code in a shared map when it is built, and equality goes by code alone, also against a boxed
 * Integer. The static accessors and the Companion return the same instances.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatusCode {
   private static final StatusCode CANCELLED;
   private static final StatusCode FAILURE;
   private static final StatusCode SUCCESS;
   private static final StatusCode UNKNOWN;
   public static final Companion companion;
   private final int code;
   private final String label;
   private static final Map<Integer, StatusCode> registry;

   static {
      companion = new Companion(null);
      // Must be created before the four instances below, because each constructor puts itself into
      // this map; created later, the map would still be null.
      registry = new LinkedHashMap<>();
      // Codes do not follow the field order: UNKNOWN is -1, SUCCESS 1, FAILURE 0 and CANCELLED 3.
      UNKNOWN = new StatusCode(-1, StringDecoder2.decode(""));
      SUCCESS = new StatusCode(1, StringDecoder2.decode(""));
      FAILURE = new StatusCode(0, StringDecoder2.decode(""));
      CANCELLED = new StatusCode(3, StringDecoder2.decode(""));
   }

   private StatusCode(int code, String label) {
      this.code = code;
      this.label = label;
      // A second status with the same code would replace the earlier entry.
      registry.put(code, this);
   }

   public static final StatusCode successStatus() {
      return SUCCESS;
   }

   public static final StatusCode failureStatus() {
      return FAILURE;
   }

   public static final StatusCode cancelledStatus() {
      return CANCELLED;
   }

   public final int getCode() {
      return this.code;
   }

   // Equal to another status or to a boxed integer with the same code.
   @Override
   public boolean equals(Object other) {
      if (other instanceof StatusCode) {
         return ((StatusCode) other).code == this.code;
      }
      if (other instanceof Integer) {
         // So SUCCESS.equals(Integer.valueOf(1)) is true, while FAILURE.equals(Integer.valueOf(1))
         // is false.
         return Intrinsics.areEqual(other, this.code);
      }
      // Any other type falls back to identity comparison.
      return super.equals(other);
   }

   @Override
   public String toString() {
      // Places the code and the label between fixed decoded pieces.
      return StringDecoder2.decode("") + this.code + StringDecoder2.decode("") + this.label
              + StringDecoder2.decode("");
   }

   /**
    * Returns the same three statuses as the static accessors; UNKNOWN has no accessor in either
    * place.
    */
   public static final class Companion {
      private Companion() {
      }

      public final StatusCode getSuccess() {
         return StatusCode.successStatus();
      }

      public final StatusCode getFailure() {
         return StatusCode.failureStatus();
      }

      public final StatusCode getCancelled() {
         return StatusCode.cancelledStatus();
      }

      /**
       * Only delegates to the private constructor; the static block passes null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
