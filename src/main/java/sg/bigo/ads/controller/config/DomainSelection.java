package sg.bigo.ads.controller.config;

/** The domain picked for a request, and whether the pick changed or came from a fresh result. */
public final class DomainSelection {
    public final BaseItem item;
    public final boolean notifyChange;
    public final boolean notifyResult;

    public DomainSelection(BaseItem item, boolean notifyChange, boolean notifyResult) {
        this.item = item;
        this.notifyChange = notifyChange;
        this.notifyResult = notifyResult;
    }
}
