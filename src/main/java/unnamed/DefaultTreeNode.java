package unnamed;

/** The request-manager tree node of the application-wide RequestManager: it has no fragment below it. */
final class DefaultTreeNode implements EventMarker {
}
