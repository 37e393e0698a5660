/*
 * Node built over a CoroutineJob whose shouldRetry answers false for every cause.
 */
package unnamed;

final class NoRetryPolicy extends AncestorAwareNode {
    public NoRetryPolicy(CoroutineJob initialState) {
        super(initialState);
    }

    public boolean shouldRetry(Throwable cause) {
        return false;
    }
}
