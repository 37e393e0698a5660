package unnamed;

final class ResourceCaster extends Lambda<Resource2> implements Callback2<ExecutionContext.ContextElement, Resource2> {
    public static final ResourceCaster INSTANCE = new ResourceCaster();

    ResourceCaster() {
        super(1);
    }

    @Override
    public final
    Resource2 invoke(ExecutionContext.ContextElement element) {
        return element instanceof Resource2 ? (Resource2)element : null;
    }
}
