/*
 * Abstract action that stores a Callback2 with success, failure and cancel hooks, for subclasses
 * that implement onStart and dispatch.
 */
package unnamed;

public abstract class ActionBase {

    Callback2 callback;

    public abstract void onStart();

    public abstract void dispatch();

    public ActionBase(Callback2 callback) {
        this.callback = callback;
    }

    public interface Callback2 {
        void onSuccess();

        void onFailure();

        void onCancel();
    }

}
