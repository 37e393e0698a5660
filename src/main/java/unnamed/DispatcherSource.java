package unnamed;

// kotlinx Dispatchers.Main for AppDispatchers: the dispatcher of the main looper's thread.
// (AppDispatchers.getIoDispatcher hands it out: the app shows its dialogs and notifications on it.)
final class DispatcherSource {
    static final kotlinx.coroutines.v1uBHa_y ioDispatcher = Dispatchers.getMain();

    private DispatcherSource() {
    }
}
