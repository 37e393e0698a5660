/*
 * Creates one ViewWalker and hands that same instance to a new ViewTreeVisitor.
 */
package unnamed;

public final class ServiceContainer {
    public final ViewWalker sharedState = new ViewWalker();
    public final ViewTreeVisitor store = new ViewTreeVisitor(sharedState);
}
