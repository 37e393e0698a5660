/*
 * Adapts a function taking a Throwable to BaseComponent: invoke and handle both pass the error to
 * that function, and invoke returns the Sentinel instance.
 */
package unnamed;

final class ThrowableCallback extends BaseComponent {
   private final Transform<Throwable, Sentinel> function;

   public ThrowableCallback(Transform<? super Throwable, Sentinel> function) {
      // The unchecked cast is harmless, since a function accepting a supertype of Throwable also
      // accepts any Throwable.
      this.function = (Transform<Throwable, Sentinel>) function;
   }

   @Override
   public Object invoke(Object value) {
      this.handle((Throwable)value);
      return Sentinel.instance;
   }

   @Override
   public String toString() {
      // Text is a decoded prefix, the function's simple class name, "@", this object's identity
      // hash in hex, then "]".
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder2.decode(""));
      builder.append(DebugStrings.simpleName(this.function));
      builder.append("@");
      builder.append(DebugStrings.identityHex(this));
      builder.append("]");
      return builder.toString();
   }

   @Override
   public void handle(Throwable error) {
      this.function.invoke(error);
   }
}
