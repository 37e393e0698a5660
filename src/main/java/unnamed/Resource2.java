/*
 * Abstract closeable coroutine context element. Its shared KEY ties it to the dispatcher key as a
 * base and uses ResourceCaster to narrow a found element to Resource2.
 */
package unnamed;

import java.io.Closeable;

@SuppressWarnings("unused")
public abstract class Resource2 extends kotlinx.coroutines.v1uBHa_y implements Closeable {

  public static final Key KEY = new Key(null);

  public static final class Key extends KeyedElement<CoroutineDispatcher, Resource2> {
    
    private Key() {
      super(CoroutineDispatcher.Key, ResourceCaster.INSTANCE);
    }

    public Key(DefaultArgsMarker $constructor_marker) {
      this();
    }
  }
}
