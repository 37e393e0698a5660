/*
 * Singleton one-argument function that narrows a coroutine context element to Resource2, returning
 * null for an element of any other type.
 */
package unnamed;

final class ResourceCaster extends Lambda<Resource2> implements Transform<CoroutineContext.Element2, Resource2> {
    public static final ResourceCaster INSTANCE = new ResourceCaster();

    ResourceCaster() {
        super(1);
    }

    @Override
    public final
    Resource2 invoke(CoroutineContext.Element2 element) {
        return element instanceof Resource2 ? (Resource2)element : null;
    }
}
