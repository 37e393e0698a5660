/*
 * Coroutine context element carrying a public mutable enabled flag; every instance registers under
 * the one shared DEFAULT key.
 */
package unnamed;

public final class CoroutineFlagElement extends AbstractContextElement {
    public static final Key DEFAULT = new Key(null);
    public boolean enabled;

    public CoroutineFlagElement() {
        super(DEFAULT);
    }

    public static final class Key implements CoroutineContext.Key<CoroutineFlagElement> {
        private Key() {
        }

        public Key(ConstructorMarker marker) {
            this();
        }
    }
}
