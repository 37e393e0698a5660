/*
 * Chooses the default dispatcher from a system property read once at class load, and combines
 * contexts for new coroutines. It also walks caller frames from a continuation to find the nearest
 * ThreadContextState, and restores that state when a coroutine resumes.
 */
package unnamed;

public final class CoroutineUtilsKt2
{
   public static final String EMPTY_NAME = StringDecoder2.decode("");
   private static final boolean ENABLED;
   private static final String EMPTY_TAG = StringDecoder2.decode("");

   public static final CoroutineDispatcher getDefaultDispatcher() {
      // When ENABLED is true this returns EmptyByteChannel.instance; otherwise it returns
      // ThreadPoolDispatcher.INSTANCE.
      return ENABLED ? EmptyByteChannel.instance : ThreadPoolDispatcher.INSTANCE;
   }

   public static final String getContextName(CoroutineContext context) {
      return null;
   }

   public static final CoroutineContext newCoroutineContext(ContextProvider scope, CoroutineContext context) {
      CoroutineContext combined = scope.getCoroutineContext().plus(context);
      // The scope's context is merged with the given one. The main scope is added only when the
      // result is not already the main scope and has no ContinuationHook.KEY element.
      return combined != AppDispatchers.getMainScope() && combined.get(ContinuationHook.KEY) == null ? combined
            .plus(AppDispatchers.getMainScope()) : combined;
   }

   /**
    * The search starts from the given frame's caller, so the frame itself is never returned. It
    * gives null at a StackBoundary or when the chain ends.
    */
   public static final ThreadContextState<?> findCallerFrame(CallerFrame frame) {
      CallerFrame callerFrame;
      do {
         if (frame instanceof StackBoundary) {
            return null;
         }

         callerFrame = frame.getCallerFrame();
         if (callerFrame == null) {
            return null;
         }

         frame = callerFrame;
      } while(!(callerFrame instanceof ThreadContextState));

      return (ThreadContextState)callerFrame;
   }

   public static final ThreadContextState<?> probeCoroutineResumed(Continuation<?> continuation, CoroutineContext context, Object result) {
      // Only a CallerFrame continuation whose context holds an EmptyContext.INSTANCE element is
      // searched. The state found is restored with the context and result and then returned;
      // otherwise the result is null.
      if (continuation instanceof CallerFrame && context.get(EmptyContext.INSTANCE) != null) {
         ThreadContextState state = findCallerFrame((CallerFrame)continuation);
         if (state != null) {
            state.restore(context, result);
         }

         return state;
      } else {
         return null;
      }
   }

   // An unset property or one of two accepted values enables it, a third accepted value disables it, anything else fails.
   static {
      String property = SystemPropertyReader.get(StringDecoder2.decode(""));
      boolean enabled;
      resolve: {
         if (property != null) {
            // The hash code narrows the property to one candidate and equals then confirms it, so
            // a different string sharing that hash still fails.
            int hash = property.hashCode();
            if (hash != 0) {
               if (hash != 3551) {
                  if (hash == 109935 && property.equals(StringDecoder2.decode(""))) {
                     enabled = false;
                     break resolve;
                  }
               } else if (property.equals(StringDecoder2.decode(""))) {
                  enabled = true;
                  break resolve;
               }
            } else if (property.equals("")) {
               enabled = true;
               break resolve;
            }

            // A value that matches no branch is placed into the exception message, followed by a
            // closing quote.
            String message = StringDecoder2.decode("") + property + '\'';
            throw new IllegalStateException(message.toString());
         }

         enabled = true;
      }

      ENABLED = enabled;
   }
}
