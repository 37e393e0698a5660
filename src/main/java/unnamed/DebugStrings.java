/*
 * Builds debug text for continuations and objects, adding the identity hash in hex so distinct
 * instances with equal toString output can be told apart.
 */
package unnamed;

public final class DebugStrings {
   public static final String describe(Continuation<?> continuation) {
      Object text;
      // Dispatched continuations are described by their own toString alone.
      if (continuation instanceof DispatchedContinuation) {
         text = continuation.toString();
      } else {
         Result.Companion companion;
         // The continuation's toString may throw, so a failure is captured as a Result instead of
         // escaping.
         try {
            StringBuilder builder = new StringBuilder();
            builder.append(continuation);
            builder.append("@");
            builder.append(identityHex(continuation));
            companion = Result.Companion;
            text = Result.of(builder.toString());
         } catch (Throwable e) {
            companion = Result.Companion;
            text = Result.of(ResultKt2.createFailure(e));
         }

         // On failure this falls back to the class name plus identity hash, neither of which calls
         // the continuation's own toString.
         if (Result.exceptionOrNull(text) != null) {
            StringBuilder fallback = new StringBuilder();
            fallback.append(continuation.getClass().getName());
            fallback.append("@");
            fallback.append(identityHex(continuation));
            text = fallback.toString();
         }
      }

      return (String)text;
   }

   public static final String identityHex(Object value) {
      return Integer.toHexString(System.identityHashCode(value));
   }

   public static final String simpleName(Object value) {
      return value.getClass().getSimpleName();
   }
}
