/*
 * Closes an ActiveAnimation at most once. After the Checks2 checks, it tries to stop the
 * animation; if the animation then reports finished, its web view is tracked through
 * SessionManager and the closed flag is set. A second close on an already closed, finished
 * resource throws IllegalStateException.
 */
package unnamed;

public final class ResourceCloser {
    public final ActiveAnimation resource;

    public ResourceCloser(ActiveAnimation resource) {
        this.resource = resource;
    }

    public final void close() {
        Checks2.checkNotFinished(resource);
        Checks2.checkAvailable(resource);
        if (!resource.isFinished()) {
            try {
                // Exceptions from stop are swallowed. The isFinished check below decides whether
                // closing goes on.
                resource.stop();
            } catch (Exception ignored) {
            }
        }
        if (resource.isFinished()) {
            if (resource.closed) {
                throw new IllegalStateException(StringDecoder2.decode(""));
            }
            WebViewBridge bridge = resource.bridge;
            SessionManager.getInstance().track(bridge.getWebView(), StringDecoder2.decode(""));
            resource.closed = true;
        }
    }

}
