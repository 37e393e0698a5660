/*
 * A Job that can create a CancellationException on request.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Cancellable2 extends Job {
  CancellationException createException();
}
