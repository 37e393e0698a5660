package unnamed;

public class ActivityRegistry {
}
