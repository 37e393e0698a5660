/*
 * Sends token records to a remote endpoint and keeps a local copy through a lazily obtained DAO,
 * with an in-memory cache that mirrors the table. submitEvent posts the request, then inserts the
 * record on a background thread and clears the loaded flag. getItems waits until a background
 * reload refills the cache, then returns a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventSyncManager {
    public static final EventSyncManager INSTANCE = new EventSyncManager();
    /**
     * Lazy supplier from ConfigFactory; getDao casts its value to TokenDao.
     */
    private static final ValueSupplier dao;
    private static List<TokensRecord> cache = new CopyOnWriteArrayList<>();
    /**
     * Set true after each reload and false after each insert, marking the cache as stale.
     */
    private static boolean loaded;

    private EventSyncManager() {
    }

    static {
        dao = ConfigFactory.create(TokenDaoProvider.INSTANCE);
    }

    private TokenDao getDao() {
        return (TokenDao) dao.getValue();
    }

    private static final void syncFromDb() {
        // Clearing and refilling under the INSTANCE lock keeps two reloads from interleaving.
        synchronized (INSTANCE) {
            List<TokensRecord> db = INSTANCE.getDao().getAll();
            cache.clear();
            cache.addAll(db);
            loaded = true;
            Sentinel sentinel = Sentinel.instance;
        }
    }

    private static final void persistItem(TokensRecord token) {
        RuntimeChecks.checkNotNullParameter(token, StringDecoder2.decode(""));
        INSTANCE.getDao().insert(token);
        loaded = false;
    }

    private final void waitUntilLoaded() {
        // Keeps scheduling reloads until one of them sets loaded.
        while (!loaded) {
            ThreadDispatcher.runInBackground(() -> syncFromDb());
        }
    }

    public final void submitEvent(TokensRecord token) {
        RuntimeChecks.checkNotNullParameter(token, StringDecoder2.decode(""));
        // A coin type of 2 selects the first endpoint; any other value selects the second.
        String endpoint = token.getCoinType() == 2 ? "" : "";
        RequestFactoryKt.createRequest(StringDecoder2.decode(endpoint))
                .withText(token.getText())
                .withTokens(token.getTokens())
                .withField(StringDecoder2.decode(""), token.getAmount())
                .send();
        ThreadDispatcher.runInBackground(() -> persistItem(token));
    }

    public final List<TokensRecord> getItems() {
        waitUntilLoaded();
        List<TokensRecord> result = new ArrayList<TokensRecord>();
        result.addAll(cache);
        return result;
    }
}
