package unnamed;

public interface TrackerConfig {
}
