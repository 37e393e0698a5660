package unnamed;

public class SessionTracking {
}
