package unnamed;

/**
 * Told by AppConfig (addCallback / removeCallback) when its state switch changes; implemented by
 * the main screen, lists and dialogs that show it.
 */
public interface DialogCallbacks {
    void onStateChanged(boolean state);
}
