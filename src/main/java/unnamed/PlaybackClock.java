package unnamed;

public final class PlaybackClock {
    public static final PlaybackClock INSTANCE = new PlaybackClock();

    private PlaybackClock() {
    }

    public final int getCount() {
        return MmkvStore.INSTANCE.getLevel();
    }

    public final boolean tick() {
        TimeKeeper keeper = TimeKeeper.INSTANCE;
        if (!keeper.isTimeAvailable()) {
            return false;
        }
        MmkvStore store = MmkvStore.INSTANCE;
        long baseTime = store.getTimestamp();
        if (baseTime == 0L) {
            baseTime = keeper.getCurrentMillis();
            saveTimestamp(baseTime);
        }
        long targetTime = keeper.advanceDays(baseTime, 1, keeper.getStoredZone());
        if (keeper.getCurrentMillis() >= targetTime && ActivityTracker.INSTANCE.isResumed()) {
            AppLog2.debug(TextCodec.decode(""), TextCodec.decode(""));
            store.setLevel(store.getLevel() + 1);
            saveTimestamp(keeper.getCurrentMillis());
        }
        return true;
    }

    private final void saveTimestamp(long timestamp) {
        if (TimeKeeper.INSTANCE.isTimeAvailable()) {
            MmkvStore.INSTANCE.setTimestamp(timestamp);
        }
    }
}
