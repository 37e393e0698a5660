package unnamed;

public class ActivityTrackerBase {
}
