/*
 * Static helpers for channel-style flows: channelFlow wraps a suspend block in a
 * CoroutineBlockHolder, emitAll forwards a collector and channel to FlowEmitter, and cancelChannel
 * hands the collector to ExceptionRethrower.throwUndeclared.
 */
package unnamed;

public final class ChannelsKt {
   public static final String EMPTY;

   public static final <T> TypedHolder<T> channelFlow(Function2<? super SuspendTransform<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return new CoroutineBlockHolder<T>((Callback2) block);
   }

   public static final void cancelChannel(SuspendTransform<?> collector) {
      ExceptionRethrower.throwUndeclared(collector);
   }

   public static final <T> Object emitAll(SuspendTransform<? super T> collector, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
      return FlowEmitter.emitAll(collector, channel, continuation);
   }

   static {
      EMPTY = Strings2.decode("");
   }
}
