package unnamed;

/** Reports clicks on the app's notifications (NotificationControl), by the notification's id. */
public final class NotificationReporter {
    public static final NotificationReporter INSTANCE = new NotificationReporter();

    private NotificationReporter() {
    }

    /** A click on a notification of the default payment tag. */
    public final void reportDefaultTag(int id) {
        Analytics.createRequest(StringDecoder2.decode("")).setItemId(id).send();
    }

    /** A click on any other notification. */
    public final void reportOtherTag(int id) {
        Analytics.createRequest(StringDecoder2.decode("")).setItemId(id).send();
    }
}
