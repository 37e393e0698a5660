package unnamed;

/** How a loaded resource is shown in its target (e.g. faded in); made by a {@link ResourceFactory}. */
public interface ResourceResult<R> {
}
