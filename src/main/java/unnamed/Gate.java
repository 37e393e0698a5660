package unnamed;

public interface Gate {
    boolean isBlocked(Request2 target);

    boolean matches(Request2 target);

    boolean accepts(Request2 animationTask);

    boolean isReady();

    boolean permits(Request2 target);

    void onAttach(Request2 target);

    void onRelease(Request2 target);
}
