package unnamed;

/** What ActivityTracker3 attaches to the tracked activity. */
public interface TrackerListener {
}
