package unnamed;

/** Base of FallbackBase; it adds nothing of its own. */
public abstract class FallbackParent {
}
