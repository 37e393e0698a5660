package unnamed;

/** Whether an ad session runs the measurement vendors' verification scripts. */
public enum VerificationScript {
    NONE,
    DEFAULT
}
