package unnamed;

public class SyncedItemRepository {
}
