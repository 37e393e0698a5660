package sg.bigo.ads.core.player.proxy;

import sg.bigo.ads.core.player.PlayerManager;

/** Asks the media cache to go on downloading the file of a resource the player waits for. */
final class ResourceEntry$1 implements Runnable {
    private final ResourceEntry entry;

    ResourceEntry$1(ResourceEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        if (entry.source != null) {
            PlayerManager.getInstance().cache.requestLoad(entry.source, false);
        }
    }
}
