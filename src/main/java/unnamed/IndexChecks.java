package unnamed;

/** Base of EmptyHolder4; it adds nothing of its own. */
public abstract class IndexChecks {
}
