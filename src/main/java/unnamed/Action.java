package unnamed;

/** What an ad session does with a kind of event: nothing set, forbidden, reported or not reported. */
public enum Action {
    NONE,
    FORBID,
    ENABLED,
    DISABLED
}
