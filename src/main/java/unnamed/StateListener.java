package unnamed;

/**
 * Made once by PaymentScheduler.start(): records that wait while the app is in the background
 * (PaymentScheduler.scheduleRecord, autoRenewRecord) are synced again when the app comes to the front.
 */
public final class StateListener implements ActivityTracker2.Listener2 {
    StateListener() {
        ActivityTracker2.instance.addListener(this);
    }

    @Override
    public void onStateChanged(boolean foreground) {
        if (foreground) {
            PaymentScheduler.INSTANCE.startSync();
        }
    }
}
