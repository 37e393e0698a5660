package unnamed;

/**
 * Reports of the redeem tasks to the statistics server: the state a task row shows, and when a
 * redeem record is created, queued or starts waiting. (Event names are hidden strings.)
 */
public final class TaskReporter {
    private TaskReporter() {
    }

    public static void reportTaskState(PriceRule item, int state) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(item.getTaskId()).setType(state).send();
    }

    public static void reportCreated(RedeemRecord record) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(record.getRedeemId()).setType(record.getMode()).send();
    }

    public static void reportQueued(RedeemRecord record) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(record.getRedeemId()).setType(record.getMode()).send();
    }

    public static void reportWaiting(RedeemRecord record) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(record.getRedeemId()).setType(record.getMode()).send();
    }
}
