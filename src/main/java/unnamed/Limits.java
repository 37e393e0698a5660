package unnamed;

// Spending limit of the frame budget: a unit amount times a count, both from the remote config.
public final class Limits {
    public static final Limits INSTANCE = new Limits();

    private Limits() {
    }

    public final int getUnit() {
        return StatsSummary.instance.getCoinsPerUnit();
    }

    public final int getCount() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCount();
    }
}
