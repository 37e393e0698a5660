/*
 * Abstract view binder. Its factory requires app initialization, checks both arguments and builds
 * an ActiveAnimation; subclasses implement the binding lifecycle.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder2 {

    public static ViewBinder2 create(PolicyConfig policyConfig, WebBridgeSession webBridgeSession) {
        // Creation is only allowed after initialization
        if (!AppInitializer3.isInitialized()) {
            // The initialization check runs first, so an uninitialized app throws
            // IllegalStateException even when the arguments are null.
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        Checks2.checkNotNull(policyConfig, StringDecoder2.decode(""));
        Checks2.checkNotNull(webBridgeSession, StringDecoder2.decode(""));

        return new ActiveAnimation(policyConfig, webBridgeSession);
    }

    public abstract void reset();

    public abstract String getLabel();

    public abstract void onBind(View view);

    public abstract void onUnbind(View view);

    public abstract void onRecycle();
}
