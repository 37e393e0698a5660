/*
 * Runs an undelivered-element callback and collects its failure into an
 * UndeliveredElementException. callUndeliveredElement either returns the caller's exception with
 * the new failure added as suppressed, or returns a fresh exception that wraps the failure.
 * callUndeliveredElementOrHandle passes any resulting exception to ExceptionHandling with the
 * coroutine context. bindCancellationFun wraps that path in a Throwable-taking function.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class OnUndeliveredElementKt {

  /**
   * Variant with a default argument: when bit 2 of the mask is set, no prior exception is passed on.
   */
  public static UndeliveredElementException callUndeliveredElement(Transform callback2, Object obj, UndeliveredElementException undeliveredElementException, int mask, Object obj2) {
    if ((mask & 2) != 0) {
      undeliveredElementException = null;
    }
    return callUndeliveredElement(callback2, obj, undeliveredElementException);
  }

  /**
   * Invokes the callback with the element; a failure is wrapped into a new exception or added as
   * suppressed to the given one, which is then returned.
   */
  public static final <E> UndeliveredElementException callUndeliveredElement(Transform<? super E, Unit> callback2, E element, UndeliveredElementException undeliveredElementException) {
    try {
      callback2.invoke(element);
    } catch (Throwable th) {
      // A failure that is already the given exception's cause is not added to it as suppressed; it
      // gets a new wrapper instead.
      if (undeliveredElementException != null && undeliveredElementException.getCause() != th) {
        PlatformRandom.INSTANCE.addSuppressed(undeliveredElementException, th);
      } else {
        UndeliveredElementException undeliveredElementException2 = new UndeliveredElementException(Preconditions2.concat(Strings2.decode(""), element), th);
        undeliveredElementException = undeliveredElementException2;
      }
    }
    // Null only when the callback succeeds and no exception was passed in.
    return undeliveredElementException;
  }

  public static final <E> Transform<Throwable, Unit> bindCancellationFun(final Transform<? super E, Unit> callback2, final E element, final CoroutineContext executionContext) {

    final class OnUndeliveredElementKt_1 extends Lambda implements Transform {
      OnUndeliveredElementKt_1() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
      }

      public final void invoke(Throwable th) {
        // The cancellation cause is ignored; only the element and the context captured by
        // bindCancellationFun are used.
        OnUndeliveredElementKt.callUndeliveredElementOrHandle(callback2, element, executionContext);
      }
    }

    return new OnUndeliveredElementKt_1();
  }

  public static final <E> void callUndeliveredElementOrHandle(Transform<? super E, Unit> callback2, E element, CoroutineContext executionContext) {
    UndeliveredElementException callUndeliveredElement = callUndeliveredElement(callback2, element, null);
    if (callUndeliveredElement != null) {
      ExceptionHandling.handle(executionContext, callUndeliveredElement);
    }
  }
}
