package unnamed;

// What has been used of the frame budget: the balance the app keeps in its settings.
public final class Usage {
    public static final Usage instance = new Usage();

    private Usage() {
    }

    public final int getUsed() {
        return (int) Config.instance.getBalance();
    }
}
